/*
 * Calls the map view's channel as the Dart side would and checks what the Tencent map ends up
 * showing. The driving tests check the start and end markers, the camera's centre and zoom, and
 * the route polyline that arrives later from the stub server. The address test checks lookups
 * north and south of the equator, and the error after the web service is stopped. The last test
 * calls VTencentMap.updateLevel directly. Preferences are empty because none of these calls read
 * them.
 */
package com.melsanor.map.bmfb_tencen_map.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbelio.bxyz.DartSide;
import com.melsanor.map.app.ui.vm.VTencentMap;
import com.melsanor.map.bmfb_tencen_map.R;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    static final String CHANNEL = BaseMapviewPlugin.VIEW_TYPE + "_1";
    private DartSide dart;
    private BaseMapviewPlugin.MapPlatformView view;
    private TencentMap map;

    @Before
    public void openMap() throws Exception {
        dart = new DartSide(Map.of());
        view = (BaseMapviewPlugin.MapPlatformView) dart.open(BaseMapviewPlugin.VIEW_TYPE, 1);
        map = view.mapView.getMap();
    }

    /**
     * Compares within 1e-6 degrees, about a tenth of a metre of latitude, since coordinates pass
     * through string parsing and arithmetic.
     */
    static void assertAt(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-6);
        assertEquals(longitude, point.longitude, 1e-6);
    }

    @Test
    public void drivingShowsBothEndsCentresTheCameraAndDrawsTheFetchedRoute() {
        // About 2.8 km apart.
        assertEquals("success null", dart.call(CHANNEL, "getDriving", Map.of("fromlat", "39.90", "fromlng", "116.40",
                "tolat", "39.92", "tolng", "116.42", "addLevel", 0)));
        assertAt(39.90, 116.40, map.markers.get(0).getPosition());
        assertEquals(R.mipmap.ic_cfdw1, map.markers.get(0).getIcon().resourceId);
        assertAt(39.92, 116.42, map.markers.get(1).getPosition());
        assertEquals(R.mipmap.ic_dddw1, map.markers.get(1).getIcon().resourceId);
        // The camera target is the midpoint of the two ends: (39.90 + 39.92) / 2 = 39.91 and
        // (116.40 + 116.42) / 2 = 116.41.
        assertAt(39.91, 116.41, map.getCameraPosition().target);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);

        // The route comes back on another thread, so its polyline appears only after main-thread
        // tasks have run.
        DartSide.await(() -> !map.polylines.isEmpty());
        // from, the route's own points (from, the corner, to), to.
        List<LatLng> points = map.polylines.get(0).getPoints();
        assertEquals(5, points.size());
        assertAt(39.90, 116.40, points.get(0));
        assertAt(39.90, 116.42, points.get(2));
        assertAt(39.92, 116.42, points.get(4));
    }

    @Test
    public void drivingUnderTwentyMetresDrawsAStraightLineAndFetchesNoRoute() {
        dart.call(CHANNEL, "getDriving", Map.of("fromlat", "39.9", "fromlng", "116.4",
                "tolat", "39.9001", "tolng", "116.4", "addLevel", 1));
        // The ends are 0.0001 degrees of latitude apart, about 11 m, which is under the
        // twenty-metre threshold.
        assertEquals(19f, map.getCameraPosition().zoom, 0f);
        // This waits for a second polyline and then finds only one, which shows no fetched route
        // was added within await's five seconds.
        DartSide.await(() -> map.polylines.size() > 1);
        assertEquals(1, map.polylines.size());
        List<LatLng> points = map.polylines.get(0).getPoints();
        assertEquals(2, points.size());
        assertAt(39.9001, 116.4, points.get(1));
    }

    @Test
    public void addressOfEachLocationGoesBackAndAnUnreachableServiceIsAnError() throws Exception {
        String beijing = dart.call(CHANNEL, "getAddressByLatLng", Map.of("lat", "39.9042", "lng", "116.4074"));
        // "status=0.0" shows that numbers in the answer map arrive as Double.
        assertTrue(beijing, beijing.startsWith("success") && beijing.contains("status=0.0")
                && beijing.contains("lat=39.9042") && beijing.contains("39.9042°N 116.4074°E"));
        String sydney = dart.call(CHANNEL, "getAddressByLatLng", Map.of("lat", "-33.8688", "lng", "151.2093"));
        assertTrue(sydney, sydney.contains("lng=151.2093") && sydney.contains("33.8688°S 151.2093°E"));

        // With the service stopped, the lookup cannot connect and is reported as code -1. The
        // finally restarts the service so later tests can still reach it.
        StubServers.stopWebService();
        try {
            String error = dart.call(CHANNEL, "getAddressByLatLng", Map.of("lat", "39.9042", "lng", "116.4074"));
            assertTrue(error, error.startsWith("error -1 "));
        } finally {
            StubServers.start(Paths.get("example/server"));
        }
    }

    @Test
    public void updateLevelFitsTwiceTheDistanceInsideAndPastTheSteps() {
        LatLng me = new LatLng(39.9, 116.4);
        // 1500 m away: 3000 m across, the 5000 m step, zoom 12; addLevel 1 takes one off.
        VTencentMap.updateLevel(view.mapView, me, new LatLng(39.9 + 1500 / 111319.49, 116.4), 1);
        assertAt(39.9, 116.4, map.getCameraPosition().target);
        assertEquals(11f, map.getCameraPosition().zoom, 0f);
        // About 7700 km away: past the last step, zoom 2.
        VTencentMap.updateLevel(view.mapView, me, new LatLng(-30, 116.4), 0);
        assertEquals(2f, map.getCameraPosition().zoom, 0f);
    }
}
