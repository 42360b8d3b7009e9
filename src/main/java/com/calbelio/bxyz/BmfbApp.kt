package com.calbelio.bxyz

import androidx.multidex.MultiDex

import io.flutter.app.FlutterApplication

class BmfbApp : FlutterApplication() {
    override fun onCreate() {
        super.onCreate()
        // Loads secondary dex files so classes outside the primary dex resolve.
        MultiDex.install(this)
    }
}
