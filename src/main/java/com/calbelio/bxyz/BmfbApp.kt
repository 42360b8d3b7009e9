package com.calbelio.bxyz

import android.content.Context
import androidx.multidex.MultiDex

import io.flutter.app.FlutterApplication

class BmfbApp : FlutterApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads secondary dex files before any startup code, so classes outside the primary dex resolve.
        MultiDex.install(this)
    }
}
