/*
 * Loads two kinds of points from the server and shows them as markers on a TencentMapView: shops,
 * drawn at their reported coordinates, and red items, which are also copied into the observable
 * reds list and drawn near the user when farther than TencentMapView.ACCURACY. Each load removes
 * the previous markers of its kind and records the new ones by id in a per-kind map. It then
 * starts Glide image loads that each hand one marker to a MapSimpleTarget. After red items load,
 * VTencentMap.updateLevel zooms the camera to fit the farthest drawn marker, and removeMarkerById
 * deletes single red markers from the same map.
 */
package com.melsanor.map.app.ui.vm;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;

import com.melsanor.map.app.MapApp;
import com.melsanor.map.app.ui.widget.TencentMapView;
import com.melsanor.map.app.util.HttpCallback;
import com.melsanor.map.app.util.LoginUtility;
import com.melsanor.map.bmfb_tencen_map.R;
import com.bumptech.glide.Glide;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VAMainRedMapHome extends BaseViewModel {
    /**
     * Bound list of red item data, cleared and refilled on each successful getRedMapData and left
     * untouched by removeMarkerById.
     */
    public final ObservableArrayList<ObservableMap> reds = new ObservableArrayList<>();
    /**
     * Shop markers keyed by the id field of their data, so the next shop load can take them off
     * the map.
     */
    private Map<String, Marker> shopMapMarker = new HashMap<>();
    /**
     * Red item markers keyed by id, also the lookup used by removeMarkerById.
     */
    private Map<String, Marker> mapMarker = new HashMap<>();

    public VAMainRedMapHome(Context context) {
        initVM(context);
    }

    /**
     * Returns a point inside an ellipse around latLng whose radii are the degree offsets for
     * ACCURACY meters north-south and east-west. One random angle picks the direction, and
     * separate random fractions scale each axis.
     */
    private LatLng randomLatlng(LatLng latLng) {
        // 随机生成 "允许距离" 的点
        Double distanceLatitudePerm = distanceBetweenLatitude(latLng.latitude, TencentMapView.ACCURACY);
        Double distanceLongitudePerm = distanceBetweenLongitude(latLng.latitude, latLng.longitude, TencentMapView.ACCURACY);
        Double randomAngle = Math.random() * 360;
        Double offsetLatitude = distanceLatitudePerm * Math.random();
        Double offsetLongitude = distanceLongitudePerm * Math.random();
        // A copy is moved rather than the argument, since getRedMapData passes the same mylocation
        // for every item and moving it would shift the center and the distance checks for later
        // items.
        LatLng newLatlng = new LatLng(latLng.latitude, latLng.longitude);
        newLatlng.latitude += offsetLatitude * Math.sin(arc(randomAngle));
        newLatlng.longitude += offsetLongitude * Math.cos(arc(randomAngle));
        return newLatlng;
    }


    // 将米数换算为纬度上的度数偏移
    public double distanceBetweenLatitude(double lat, double meter) {
        // The lat terms cancel, so the result is 2*asin(sin(meter/12756274)) in degrees, the same
        // at every latitude.
        return Math.abs((arc(lat) - Math.asin(Math.sin(meter / 12756274.0)) * 2) * 180 / Math.PI - lat);
    }

    // 将米数换算为经度上的度数偏移
    public double distanceBetweenLongitude(double lat, double lon, double meter) {
        // As in the latitude version, lon cancels. Dividing by cos(lat) widens the offset away
        // from the equator, e.g. at latitude 60 it is about doubled. Once the ratio under the
        // square root passes 1, Math.asin returns NaN.
        return Math.abs((arc(lon) - Math.asin(Math.sqrt(Math.pow(Math.sin(meter / 12756274.0), 2)
                / Math.pow(Math.cos(arc(lat)), 2))) * 2) * 180 / Math.PI - lon);
    }

    /**
     * Icons shared by all instances and created once when the class loads; every marker starts
     * with one of them before its image load begins.
     */
    static BitmapDescriptor shopBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_local);
    static BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_map_red3);

    public void getShopingMapMapData(TencentMapView view, String url, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap();
        params.put("areaCode", LoginUtility.getLocDistrictCode());
        params.put("longitude", LoginUtility.getLocalLongitude());
        params.put("latitude", LoginUtility.getLocalLatitude());
        loadData(setPostUrlAndParam(url, params, new ResultListener<List<Map>>() {
            @Override
            public void onSuccessResult(List<Map> list) {
                // Success is reported before the markers are rebuilt, and an empty string is
                // passed on both paths.
                httpCallback.onsucceed("");
                // Old markers are removed from the map before the lookup is cleared, because
                // clearing alone would leave them drawn.
                for (Marker mark : shopMapMarker.values()) {
                    mark.remove();
                }
                shopMapMarker.clear();
                for (Map res : list) {
                    ObservableMap shopinfo = new ObservableArrayMap();
                    shopinfo.putAll(res);

                    // Coordinates go through toString, so numbers or numeric strings both parse; a
                    // missing field throws NullPointerException.
                    Double latitude = new Double(res.get("latitude").toString());
                    Double longitude = new Double(res.get("longitude").toString());
                    LatLng resLatlng = new LatLng(latitude, longitude);

                    Marker marker = view.getMap().addMarker(new MarkerOptions(resLatlng)
                            .zIndex(10)
                            .anchor(0.5f, 0.9f)
                            .icon(shopBitmapDescriptor));
                    // The tag carries the shop data, which getBitmapByShopUrl reads for the logo
                    // path.
                    marker.setTag(shopinfo);

                    shopMapMarker.put(shopinfo.get("id").toString(), marker);
                }
                // Image loads start only after every shop marker exists, one request per marker.
                getBitmapByShopUrl(shopMapMarker);
            }

            @Override
            public void onErrorResult(int code, String msg) {
                httpCallback.onfailed("");
            }
        }));
    }

    /**
     * Builds each logo URL from the tag's logo value with a resize-to-width-100 query and loads it
     * through the application-scoped Glide, so requests do not follow an Activity lifecycle. A
     * null logo becomes the text null in the URL.
     */
    static void getBitmapByShopUrl(Map<String, Marker> map) {
        for (Marker mark : map.values()) {
            Object obj = mark.getTag();
            if (obj instanceof Map) {
                String logoUrl = "http://img.cdn.example/" + ((Map) obj).get("logo") + "?x-oss-process=image/resize,w_100";
                MapSimpleTarget simpleTarget = new MapSimpleTarget(mark);
                Glide.with(MapApp.getInstance())
                        .load(logoUrl)
                        .into(simpleTarget);
            }
        }
    }

    static void getBitmapByRedUrl(Map<String, Marker> map) {
        for (Marker mark : map.values()) {
            Object obj = mark.getTag();
            if (obj instanceof Map) {
                Map tagObj = (Map) obj;
                // Unlike logos, red icons are skipped when missing or empty, so those markers keep
                // the static red icon; no resize query is added.
                if (tagObj.get("redIcon") != null && !"".equals(tagObj.get("redIcon"))) {
                    String redIconUrl = "http://img.cdn.example/" + tagObj.get("redIcon");
                    MapSimpleTarget simpleTarget = new MapSimpleTarget(mark);
                    Glide.with(MapApp.getInstance())
                            .load(redIconUrl)
                            .into(simpleTarget);
                }
            }
        }


    }

    public void getRedMapData(TencentMapView view, LatLng mylocation,
                              String url, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap();
        params.put("userId", LoginUtility.getLocalUserId());
        params.put("provinceCode", LoginUtility.getLocProvinceCode());
        params.put("cityCode", LoginUtility.getLocaCityCode());
        params.put("areaCode", LoginUtility.getLocDistrictCode());
        params.put("longitude", LoginUtility.getLocalLongitude());
        params.put("latitude", LoginUtility.getLocalLatitude());
        loadData(setPostUrlAndParam(url, params, new ResultListener<List<Map>>() {
            @Override
            public void onSuccessResult(List<Map> list) {
                httpCallback.onsucceed("");
                // reds is cleared along with the markers so the list and the map show the same
                // items.
                reds.clear();

                for (Marker mark : mapMarker.values()) {
                    mark.remove();
                }
                mapMarker.clear();

                // 找到最远点
                LatLng farthestLatLng = mylocation;
                // The farthest search starts at mylocation with distance 0, so any item away from
                // it replaces it; with an empty list it stays mylocation.
                for (Map res : list) {
                    ObservableMap redInfo = new ObservableArrayMap();
                    redInfo.putAll(res);
                    reds.add(redInfo);
                    Double latitude = new Double(res.get("latitude").toString());
                    Double longitude = new Double(res.get("longitude").toString());
                    LatLng resLatlng = new LatLng(latitude, longitude);
                    Double dis = TencentLocationUtils.distanceBetween(mylocation.latitude, mylocation.longitude, latitude, longitude);
                    // Items farther than ACCURACY meters are drawn at a point from randomLatlng
                    // around the user instead, while the copy in reds keeps the real coordinates.
                    if (dis > TencentMapView.ACCURACY) {
                        resLatlng = randomLatlng(mylocation);
                    }
                    Marker marker = view.getMap().addMarker(new MarkerOptions(resLatlng)
                            .zIndex(10)
                            .anchor(0.5f, 0.9f)
                            .icon(bitmapDescriptor));
                    marker.setTag(redInfo);

                    mapMarker.put(redInfo.get("id").toString(), marker);

                    // The farthest search uses the drawn position, so a moved item counts at its
                    // new spot.
                    Double distancePer = TencentLocationUtils.distanceBetween(
                            mylocation.latitude, mylocation.longitude,
                            resLatlng.latitude, resLatlng.longitude);
                    Double distanceFarthest = TencentLocationUtils.distanceBetween(
                            mylocation.latitude, mylocation.longitude,
                            farthestLatLng.latitude, farthestLatLng.longitude);

                    if (distancePer > distanceFarthest) {
                        farthestLatLng = new LatLng(resLatlng.latitude, resLatlng.longitude);
                    }
                }
                getBitmapByRedUrl(mapMarker);
                // Zooming is skipped for an empty list or when the farthest point has a zero
                // latitude or longitude. If every item sits exactly at mylocation, the distance is
                // 0, so the first level matches and the zoom becomes 20 - (-1) = 21.
                if (farthestLatLng.latitude != 0 && farthestLatLng.longitude != 0 &&
                        list.size() > 0) {
                    VTencentMap.updateLevel(view, mylocation, farthestLatLng, -1);
                }
            }

            @Override
            public void onErrorResult(int code, String msg) {
                httpCallback.onfailed("");
            }
        }));
    }

    /**
     * 角度转弧度
     */
    private double arc(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Removes only a red item marker. Its entry in reds stays, and an unknown id is ignored.
     */
    public void removeMarkerById(String id) {
        Marker marker = mapMarker.get(id);
        if (marker != null) {
            marker.remove();
            mapMarker.remove(id);

        }
    }
}
