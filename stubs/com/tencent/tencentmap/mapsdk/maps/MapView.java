// Stand-in for the Tencent map SDK's MapView (a renderer, served only as an AAR with native code):
// draws nothing; its TencentMap keeps what the map shows.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
    }

    public TencentMap getMap() {
        return map;
    }
}
