package com.melsanor.map.app;

import android.content.Context;

/**
 * Keeps the app's context for the map code, which has no context of its own at hand.
 */
public class MapApp {
    private static Context instance;

    public void onCreate(Context context) {
        instance = context.getApplicationContext();
    }

    public static Context getInstance() {
        return instance;
    }
}
