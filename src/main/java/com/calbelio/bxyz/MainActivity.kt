/*
 * Prepares the Flutter engine for this activity in a fixed order: the map library starts with the
 * activity context, then generated plugins register, then the map view plugin registers.
 */
package com.calbelio.bxyz

import com.melsanor.map.app.MapApp
import com.melsanor.map.bmfb_tencen_map.view.BaseMapviewPlugin

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity() {

    private var mapApp: MapApp = MapApp()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Runs before any plugin registration in this method.
        mapApp.onCreate(this.context);
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        BaseMapviewPlugin.registerWith(flutterEngine,this);
    }
}
