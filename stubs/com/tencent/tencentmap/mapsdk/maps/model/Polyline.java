// Stand-in for the Tencent map SDK's Polyline (a renderer; not served as a jar).
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
