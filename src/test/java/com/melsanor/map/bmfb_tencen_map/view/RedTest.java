/*
 * Checks how the map view turns red-packet and shop answers from the stub server into markers. The
 * preferences give the user an id, region codes and a location at 39.9042, 116.4074, which
 * getRedMapData reads. Markers are found by the id in their tag map. The tests cover placement
 * near the user, icons loaded later as bitmaps or taken from resources, and the camera fit. They
 * also cover replacement on a repeat call, an empty answer, a failing server, shop logos and
 * removal by id.
 */
package com.melsanor.map.bmfb_tencen_map.view;

import static com.melsanor.map.bmfb_tencen_map.view.MapTest.CHANNEL;
import static com.melsanor.map.bmfb_tencen_map.view.MapTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calbelio.bxyz.DartSide;
import com.melsanor.map.app.ui.widget.TencentMapView;
import com.melsanor.map.bmfb_tencen_map.R;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedTest {
    private static final Map<String, Object> REDS = Map.of("url", "http://localhost/red");
    private static final Map<String, Object> SHOPS = Map.of("url", "http://localhost/shop");
    private DartSide dart;
    private BaseMapviewPlugin.MapPlatformView view;
    private TencentMap map;

    @Before
    public void openMap() throws Exception {
        dart = new DartSide(Map.of("userId", "1001", "provinceCode", "110000", "cityCode", "110100",
                "districtCode", "110105", "latitude", "39.9042", "longitude", "116.4074"));
        view = (BaseMapviewPlugin.MapPlatformView) dart.open(BaseMapviewPlugin.VIEW_TYPE, 1);
        map = view.mapView.getMap();
    }

    /**
     * Returns the first marker whose tag map holds that id, or null. Every marker's tag must be a
     * map, or the cast throws.
     */
    private Marker marker(String id) {
        for (Marker marker : map.markers) {
            if (id.equals(((Map<?, ?>) marker.getTag()).get("id"))) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Distance in metres from the user's stored location.
     */
    private static double fromUser(LatLng point) {
        return TencentLocationUtils.distanceBetween(39.9042, 116.4074, point.latitude, point.longitude);
    }

    @Test
    public void redPacketsBecomeMarkersNearTheUserWithTheirIconsAndTheCameraFitsThem() {
        // "success " followed by nothing means the result handed to HttpCallback was an empty
        // string; a null would print as "success null".
        assertEquals("success ", dart.call(CHANNEL, "getRedMapData", REDS));
        assertEquals(3, map.markers.size());
        assertEquals(3, view.vaMainRedMapHome.reds.size());
        // r1 lies 0.0438 degrees north of the user, about 4.9 km, which is within ACCURACY.
        assertAt(39.948, 116.4074, marker("r1").getPosition());
        double farthest = 0;
        for (String id : new String[]{"r2", "r3"}) {
            double distance = fromUser(marker(id).getPosition());
            // Up to ACCURACY north or south and east or west.
            assertTrue(id, distance <= TencentMapView.ACCURACY * Math.sqrt(2));
            farthest = Math.max(farthest, distance);
        }
        // The tag keeps the packet's own latitude, 40.1, as a Double. That point is about 21.8 km
        // north, beyond ACCURACY, although the marker is drawn nearer.
        assertEquals(40.1, (Double) ((Map<?, ?>) marker("r2").getTag()).get("latitude"), 0);
        // Fit twice the farthest distance, then one level closer: 12 up to 6 km away, else 11.
        farthest = Math.max(farthest, fromUser(marker("r1").getPosition()));
        assertAt(39.9042, 116.4074, map.getCameraPosition().target);
        assertEquals(farthest <= 6000 ? 12f : 11f, map.getCameraPosition().zoom, 0f);

        // Icons start as resources and are swapped for bitmaps once the images load, so the test
        // waits for both r1 and r3.
        DartSide.await(() -> marker("r1").getIcon().bitmap != null && marker("r3").getIcon().bitmap != null);
        assertEquals(48, marker("r1").getIcon().bitmap.getWidth());
        assertEquals(48, marker("r3").getIcon().bitmap.getWidth());
        assertEquals(R.mipmap.ic_red_map_red3, marker("r2").getIcon().resourceId);

        // A second call replaces every marker instead of adding more: the count stays at 3 and
        // none of the earlier marker objects remain.
        List<Marker> first = new ArrayList<>(map.markers);
        dart.call(CHANNEL, "getRedMapData", REDS);
        assertEquals(3, map.markers.size());
        assertEquals(3, view.vaMainRedMapHome.reds.size());
        map.markers.forEach(marker -> assertFalse(first.contains(marker)));
    }

    @Test
    public void noItemsShowNothingAndAFailingServerKeepsTheMarkers() {
        // A district code the server has no items for gives an empty answer, so there are no
        // markers and the camera is never moved.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.districtCode", "999999").commit();
        assertEquals("success ", dart.call(CHANNEL, "getRedMapData", REDS));
        assertEquals(0, map.markers.size());
        assertNull(map.getCameraPosition());

        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.districtCode", "110105").commit();
        dart.call(CHANNEL, "getRedMapData", REDS);
        List<Marker> shown = new ArrayList<>(map.markers);
        // An unknown path answers error code "failed" with an empty message, and the markers from
        // the previous call stay as they were.
        assertEquals("error failed ", dart.call(CHANNEL, "getRedMapData", Map.of("url", "http://localhost/gone")));
        assertEquals(shown, map.markers);
    }

    @Test
    public void shopsBecomeMarkersShowingTheirLogosAHundredPixelsWide() {
        assertEquals("success ", dart.call(CHANNEL, "getShopingMapMapData", SHOPS));
        assertEquals(2, map.markers.size());
        assertAt(39.915, 116.397, marker("s1").getPosition());
        assertEquals(R.mipmap.ic_local, marker("s2").getIcon().resourceId);
        DartSide.await(() -> marker("s1").getIcon().bitmap != null && marker("s2").getIcon().bitmap != null);
        assertEquals(100, marker("s1").getIcon().bitmap.getWidth());
        assertEquals(60, marker("s2").getIcon().bitmap.getHeight());
    }

    @Test
    public void removeMarkerByIdTakesOnlyThatRedPacketOff() {
        dart.call(CHANNEL, "getRedMapData", REDS);
        dart.call(CHANNEL, "getShopingMapMapData", SHOPS);
        // 3 red packets plus 2 shops make 5 markers, so removing r2 leaves 4.
        assertEquals("success null", dart.call(CHANNEL, "removeMarkerById", Map.of("id", "r2")));
        assertEquals(4, map.markers.size());
        assertNull(marker("r2"));
        // s1 is a shop, not a red packet, so removing it by id leaves all 4 markers.
        dart.call(CHANNEL, "removeMarkerById", Map.of("id", "s1"));
        assertEquals(4, map.markers.size());
    }
}
