/*
 * Places start and end markers for a route, picks a zoom from the straight-line distance using the
 * static level table, and draws the route either as a straight segment or from the
 * driving-directions web service. The route request is answered by this object's own
 * onSuccessResult, which reads the from and to fields set by getDriving. getDriving must therefore
 * run first, and a newer call overwrites the endpoints a pending response will use. updateLevel is
 * the static zoom helper called by the red map view model. getAddressByLatLng sends a
 * reverse-geocoding request whose result goes to the caller's listener.
 */
package com.melsanor.map.app.ui.vm;

import com.melsanor.map.app.ui.widget.TencentMapView;
import com.melsanor.map.bmfb_tencen_map.R;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VTencentMap extends BaseViewModel implements BaseViewModel.ResultListener<HashMap<String, Object>> {
    /**
     * Eighteen distances in meters, in 1-2-5 steps from 10 to 5,000,000. The index of the first
     * one that covers a distance is subtracted from 20 to give a zoom level.
     */
    static List<Integer> level = new ArrayList<>();
    TencentMapView view;

    static {
        level.add(10);
        level.add(20);
        level.add(50);
        level.add(100);
        level.add(200);
        level.add(500);
        level.add(1000);
        level.add(2000);
        level.add(5000);
        level.add(10000);
        level.add(20000);
        level.add(50000);
        level.add(100000);
        level.add(200000);
        level.add(500000);
        level.add(1000000);
        level.add(2000000);
        level.add(5000000);
    }

    public VTencentMap(TencentMapView view) {
        this.view = view;
    }

    /**
     * Endpoints kept for onSuccessResult, which adds them around the decoded route.
     */
    LatLng from, to;

    /**
     * addLevel is unboxed in arithmetic, so it must not be null.
     */
    public void getDriving(String fromlat, String fromlng, String tolat, String tolng,
                           Integer addLevel) {

        from = new LatLng(Double.parseDouble(fromlat), Double.parseDouble(fromlng));
        to = new LatLng(Double.parseDouble(tolat), Double.parseDouble(tolng));

        view.getMap()
                .addMarker(new MarkerOptions(from)
                        .zIndex(10)
                        .anchor(0.5f, 1f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cfdw1)));
        view.getMap()
                .addMarker(new MarkerOptions(to)
                        .zIndex(10)
                        .anchor(0.5f, 1f)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_dddw1)));


        Double distance = TencentLocationUtils.distanceBetween(from.latitude, from.longitude,
                to.latitude, to.longitude);
        // Finds the first level where distance/level is at most 1.2. For 900 m, the level 500
        // fails (1.8) and 1000 passes (0.9), so the index is 6 and the zoom is 14 - addLevel.
        // Beyond 6,000,000 m nothing matches and the index is 18.
        int tempLevel = 0;
        for (; tempLevel < level.size(); tempLevel++) {
            if (distance / level.get(tempLevel) <= 1.2) {
                break;
            }
        }
        tempLevel = 20 - tempLevel - addLevel;

        // The camera centers on the plain average of the two coordinates and jumps there without
        // animation.
        LatLng point = new LatLng((from.latitude + to.latitude) / 2,
                (from.longitude + to.longitude) / 2);
        CameraPosition cameraPosition = new CameraPosition(point, tempLevel, 0f, 0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        view.getMap().moveCamera(cameraUpdate);

        // Under 20 m a straight segment is drawn and no request is made.
        if (distance < 20) {
            view.getMap()
                    .addPolyline(new PolylineOptions()
                            .add(from, to)
                            .color(0xAA282FFA)
                            .width(15f)
                            .lineCap(true));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("key", "YOUR_TENCENT_MAP_KEY");
            params.put("output", "json");
            params.put("from", fromlat + "," + fromlng);
            params.put("to", tolat + "," + tolng);
            loadGetData(setPostUrlAndParam("https://apis.map.qq.com/ws/direction/v1/driving/", params, this));
        }
    }

    /**
     * Centers on mylocation rather than a midpoint, so the farthest point may lie on either side
     * and the span is doubled. For example, 300 m becomes 600, which passes at level 500 (1.2),
     * giving index 5 and zoom 15 - addLevel.
     */
    public static void updateLevel(TencentMapView view, LatLng mylocation, LatLng farthestLatLng,
                                   Integer addLevel) {
        Double distanceFarthest = TencentLocationUtils.distanceBetween(
                mylocation.latitude, mylocation.longitude,
                farthestLatLng.latitude, farthestLatLng.longitude);
        distanceFarthest = distanceFarthest * 2;
        int tempLevel = 0;
        for (; tempLevel < level.size(); tempLevel++) {
            if (distanceFarthest / level.get(tempLevel) <= 1.2) {
                break;
            }
        }
        tempLevel = 20 - tempLevel;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mylocation,
                tempLevel - addLevel);
        view.getMap().animateCamera(cameraUpdate);
    }

    /**
     * The response goes to listener, not to this object's onSuccessResult.
     */
    public void getAddressByLatLng(String lat, String lng,
                                   ResultListener<HashMap<String, Object>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "YOUR_TENCENT_MAP_KEY");
        params.put("output", "json");
        params.put("location", lat + "," + lng);
        loadGetData(setPostUrlAndParam("https://apis.map.qq.com/ws/geocoder/v1/", params, listener));
    }

    @Override
    public void onSuccessResult(HashMap<String, Object> data) {

        // from and to are added around the decoded points, so an unsuccessful or empty response
        // still draws a straight line between them.
        List<LatLng> polyline = getPolyLine(data);
        polyline.add(0, from);
        polyline.add(to);
        view.getMap()
                .addPolyline(new PolylineOptions()
                        .addAll(polyline)
                        .color(0xAA282FFA)
                        .width(15f)
                        .lineCap(true));
    }

    /**
     * A failed route request leaves only the two markers on the map.
     */
    @Override
    public void onErrorResult(int flag, String result) {

    }

    // 解压路线的差分压缩坐标串
    private List<LatLng> getPolyLine(HashMap<String, Object> data) {
        List<LatLng> points = new ArrayList<LatLng>();
        // The status must stringify as 0.0, the form a Double zero takes, and only the first route
        // is used.
        if (data.get("status").toString().equals("0.0")) {
            List routes = (List<Object>) ((Map) data.get("result")).get("routes");
            if (routes.size() > 0) {
                List routePolyline = (List<Object>) ((Map) routes.get(0)).get("polyline");
                // Decoding runs in place from index 2. Each value becomes the already decoded
                // value two places back plus itself divided by 1,000,000, so even indexes build up
                // latitudes and odd ones longitudes. For example, [39.9, 116.3, 1000, -2000]
                // becomes [39.9, 116.3, 39.901, 116.298]. The pass must go forward, since each
                // step reads its decoded predecessor.
                for (int point = 2; point < routePolyline.size(); point++) {
                    routePolyline.set(point, ((double) routePolyline.get(point - 2)) + (((double) routePolyline.get(point)) / 1000000));
                }
                // Pairs are read as latitude then longitude, and an odd-length list throws
                // IndexOutOfBoundsException on its last element.
                for (int iPoint = 0; iPoint < routePolyline.size(); iPoint += 2) {
                    points.add(new LatLng((double) routePolyline.get(iPoint), (double) routePolyline.get(iPoint + 1)));
                }
            }
        }
        return points;
    }
}
