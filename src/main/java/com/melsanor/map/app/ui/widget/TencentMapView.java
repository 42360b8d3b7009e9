package com.melsanor.map.app.ui.widget;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class TencentMapView extends MapView {
    /** In metres: red packets farther than this from the user are drawn at a point this close. */
    public static final int ACCURACY = 5000;

    public TencentMapView(Context context) {
        super(context);
    }
}
