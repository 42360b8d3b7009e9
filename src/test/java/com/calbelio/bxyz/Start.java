/*
 * Runs the example as a Robolectric test. It reads preferences and steps from the files named by
 * the prefs and steps system properties, opens the map as view 1 and the QR view as view 2, then
 * plays each step. A step whose first word is qr shows the rest of its text to the camera. Any
 * other first word names a map channel method, with the rest of the line as JSON arguments. After
 * each step it lets background work run for a second, then prints every marker, every polyline,
 * the camera position and what the QR view sent.
 */
package com.calbelio.bxyz;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.melsanor.map.app.ui.widget.TencentMapView;
import com.melsanor.map.bmfb_tencen_map.view.BaseMapviewPlugin;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

/**
 * The example: starts the app, does the Dart side's part with the shared preferences in -Dprefs (a
 * JSON object) and the steps in -Dsteps, and prints what comes back and what the map shows. A step
 * is a map channel call, "METHOD {JSON arguments}", or "qr TEXT", a QR code shown to the camera
 * (a frame without code where TEXT is empty).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * LONG_OR_DOUBLE parses whole numbers as Long instead of Gson's default Double, so integers
     * can be told from fractions: 1 becomes Long 1, while 1.5 stays Double.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        // DartSide stores each value with putString, so every value in the prefs object must be a
        // string.
        DartSide dart = new DartSide(GSON.fromJson(Files.readString(Paths.get(System.getProperty("prefs"))), Map.class));
        TencentMap map = ((TencentMapView) dart.open(BaseMapviewPlugin.VIEW_TYPE, 1).getView()).getMap();
        PlatformView qrView = dart.open(DartSide.QR_VIEW, 2);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            // The appended space makes split always return two parts: "qr" gives ["qr", ""], and
            // "getDriving {...}" splits at its first space only.
            String[] step = (line + " ").split(" ", 2);
            System.out.println("> " + line);
            if (step[0].equals("qr")) {
                DartSide.showToCamera(qrView, step[1].trim());
            } else {
                Map<String, Object> arguments = GSON.fromJson(step[1], Map.class);
                // Dart's whole numbers arrive as Integer.
                arguments.replaceAll((name, value) -> value instanceof Long ? ((Long) value).intValue() : value);
                System.out.println("answer: " + dart.call(BaseMapviewPlugin.VIEW_TYPE + "_1", step[0], arguments));
            }
            // Running main-thread tasks for one second gives background requests and icon loads
            // time to land before the map is printed; await's five-second limit is never reached.
            long settled = System.nanoTime() + 1_000_000_000L;
            DartSide.await(() -> System.nanoTime() > settled);
            for (Marker marker : map.markers) {
                Object tag = marker.getTag();
                System.out.println("marker " + point(marker.getPosition()) + " icon " + icon(dart, marker.getIcon())
                        + (tag instanceof Map ? " id " + ((Map<?, ?>) tag).get("id") : ""));
            }
            for (Polyline polyline : map.polylines) {
                System.out.println("polyline " + polyline.getPoints().stream().map(Start::point).collect(Collectors.joining(" ")));
            }
            if (map.getCameraPosition() != null) {
                System.out.println("camera " + point(map.getCameraPosition().target) + " zoom " + map.getCameraPosition().zoom);
            }
            // remove rather than get, so each step prints only the messages sent since the step
            // before.
            List<MethodCall> sent = dart.engine.getDartExecutor().sent.remove("plugins/qr_capture_view_2");
            if (sent != null) {
                sent.forEach(call -> System.out.println("qr view sent " + call.method + " " + call.arguments));
            }
        }
    }

    private static String point(LatLng point) {
        return String.format(Locale.ROOT, "%.6f,%.6f", point.latitude, point.longitude);
    }

    private static String icon(DartSide dart, BitmapDescriptor icon) {
        // An icon taken from a resource has no bitmap and prints its resource name; a loaded image
        // prints its size instead, for example image 48x48.
        return icon.bitmap == null ? dart.activity.getResources().getResourceEntryName(icon.resourceId)
                : "image " + icon.bitmap.getWidth() + "x" + icon.bitmap.getHeight();
    }
}
