/*
 * Reads values the Dart side saved through shared_preferences, which keeps them in the file
 * FlutterSharedPreferences under keys prefixed "flutter.". Each getter passes a bare name to get,
 * which adds the prefix.
 */
package com.melsanor.map.app.util;

import android.content.Context;

import com.melsanor.map.app.MapApp;

/**
 * The user's values that the Dart side stores with shared_preferences, as strings.
 */
public class LoginUtility {
    /**
     * Needs MapApp.onCreate to have run first, because it reads the context that call stores. A
     * missing key yields an empty string, not null.
     */
    private static String get(String name) {
        return MapApp.getInstance().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .getString("flutter." + name, "");
    }

    public static String getLocalUserId() {
        return get("userId");
    }

    public static String getLocProvinceCode() {
        return get("provinceCode");
    }

    public static String getLocaCityCode() {
        return get("cityCode");
    }

    public static String getLocDistrictCode() {
        return get("districtCode");
    }

    public static String getLocalLatitude() {
        return get("latitude");
    }

    public static String getLocalLongitude() {
        return get("longitude");
    }
}
