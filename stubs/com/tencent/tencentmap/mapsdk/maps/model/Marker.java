// Stand-in for the Tencent map SDK's Marker (a renderer; not served as a jar).
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> shown;
    private BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> shown) {
        position = options.getPosition();
        icon = options.getIcon();
        this.shown = shown;
    }

    public void remove() {
        shown.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
