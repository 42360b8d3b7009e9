/*
 * Registers a platform-view factory under VIEW_TYPE, so each map view the Dart side opens gets a
 * Tencent map, two view models and its own method channel. onMethodCall dispatches calls on that
 * channel by name. getDriving and removeMarkerById answer null at once. getRedMapData,
 * getShopingMapMapData and getAddressByLatLng hand over a callback that answers Dart when the view
 * model finishes. The red-packet call also builds the user's location from the latitude and
 * longitude stored through LoginUtility. dispose only detaches the channel handler.
 */
package com.melsanor.map.bmfb_tencen_map.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.melsanor.map.app.ui.vm.BaseViewModel;
import com.melsanor.map.app.ui.vm.VAMainRedMapHome;
import com.melsanor.map.app.ui.vm.VTencentMap;
import com.melsanor.map.app.ui.widget.TencentMapView;
import com.melsanor.map.app.util.HttpCallback;
import com.melsanor.map.app.util.LoginUtility;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.HashMap;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * The map view that the Dart side opens. Each view has its own channel, named VIEW_TYPE + "_" + the
 * view's id, whose calls go to the view models' methods of the same name, with the Java parameters'
 * names as argument keys.
 */
public class BaseMapviewPlugin {
    public static final String VIEW_TYPE = "plugins/tencent_map_view";

    /**
     * Each view is built with this activity, not with the context the factory receives, and every
     * view shares the engine's Dart executor as its messenger.
     */
    public static void registerWith(FlutterEngine flutterEngine, Activity activity) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory(VIEW_TYPE,
                new PlatformViewFactory(StandardMessageCodec.INSTANCE) {
                    @Override
                    public PlatformView create(Context context, int viewId, Object args) {
                        return new MapPlatformView(activity, messenger, viewId);
                    }
                });
    }

    /**
     * The map view and view models are package-visible fields, so code in the same package can
     * reach the map and the red-packet state directly.
     */
    static class MapPlatformView implements PlatformView, MethodChannel.MethodCallHandler {
        final TencentMapView mapView;
        final VTencentMap vTencentMap;
        final VAMainRedMapHome vaMainRedMapHome;
        private final MethodChannel channel;

        MapPlatformView(Activity activity, BinaryMessenger messenger, int viewId) {
            mapView = new TencentMapView(activity);
            vTencentMap = new VTencentMap(mapView);
            vaMainRedMapHome = new VAMainRedMapHome(activity);
            // The view-id suffix keeps map views from sharing one channel, and the Dart side must
            // use the same name, for example plugins/tencent_map_view_1 for view 1.
            channel = new MethodChannel(messenger, VIEW_TYPE + "_" + viewId);
            channel.setMethodCallHandler(this);
        }

        @Override
        public View getView() {
            return mapView;
        }

        @Override
        public void dispose() {
            // Only the handler is dropped and the map and view models are left alone, so later
            // calls on this channel no longer reach this view.
            channel.setMethodCallHandler(null);
        }

        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            // A new callback for each call, bound to that call's result, so an answer that arrives
            // later goes back to the call that asked for it. A success sends the string as it is;
            // a failure becomes error code "failed" with the message.
            HttpCallback httpCallback = new HttpCallback() {
                @Override
                public void onsucceed(String data) {
                    result.success(data);
                }

                @Override
                public void onfailed(String error) {
                    result.error("failed", error, null);
                }
            };
            switch (call.method) {
                case "getDriving":
                    // Arguments are read by name and typed from getDriving's parameters; the tests
                    // send coordinates as strings and addLevel as an integer. The answer is sent
                    // before any route is fetched, so success null only says the call was taken.
                    vTencentMap.getDriving(call.argument("fromlat"), call.argument("fromlng"),
                            call.argument("tolat"), call.argument("tolng"), call.argument("addLevel"));
                    result.success(null);
                    break;
                case "getRedMapData":
                    // Needs a stored latitude and longitude. An empty or non-numeric value makes
                    // parseDouble throw here, before the view model is reached.
                    LatLng mylocation = new LatLng(Double.parseDouble(LoginUtility.getLocalLatitude()),
                            Double.parseDouble(LoginUtility.getLocalLongitude()));
                    vaMainRedMapHome.getRedMapData(mapView, mylocation, call.argument("url"), httpCallback);
                    break;
                case "getShopingMapMapData":
                    vaMainRedMapHome.getShopingMapMapData(mapView, call.argument("url"), httpCallback);
                    break;
                case "removeMarkerById":
                    // The answer is success null whether or not a marker was removed.
                    vaMainRedMapHome.removeMarkerById(call.argument("id"));
                    result.success(null);
                    break;
                case "getAddressByLatLng":
                    // This call uses the view-model listener instead of HttpCallback, so the
                    // listener's numeric code becomes the error code as a string, for example
                    // "-1".
                    vTencentMap.getAddressByLatLng(call.argument("lat"), call.argument("lng"),
                            new BaseViewModel.ResultListener<HashMap<String, Object>>() {
                                @Override
                                public void onSuccessResult(HashMap<String, Object> address) {
                                    result.success(address);
                                }

                                @Override
                                public void onErrorResult(int code, String msg) {
                                    result.error(String.valueOf(code), msg, null);
                                }
                            });
                    break;
                default:
                    // Any other method name is reported to Dart as not implemented.
                    result.notImplemented();
            }
        }
    }
}
