package com.calbelio.bxyz;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.example.qrcode.QRCaptureView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import servers.StubServers;

/**
 * Does the Dart side's part, for the tests and the example, through the Flutter stand-in: stores the
 * shared preferences, starts the app, opens views and calls their channels.
 */
public class DartSide {
    public static final String QR_VIEW = "plugins/qr_capture_view";
    public final MainActivity activity;
    public final FlutterEngine engine;

    public DartSide(Map<String, String> preferences) throws Exception {
        StubServers.start(Paths.get("example/server"));
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("FlutterSharedPreferences", 0).edit();
        preferences.forEach((name, value) -> editor.putString("flutter." + name, value));
        editor.commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.getFlutterEngine();
    }

    public PlatformView open(String viewType, int viewId) {
        return engine.getPlatformViewsController().getRegistry().getFactory(viewType).create(activity, viewId, null);
    }

    /** Calls a method as Dart does and waits for its answer: "success VALUE" or "error CODE MESSAGE". */
    public String call(String channel, String method, Map<String, Object> arguments) {
        String[] answer = new String[1];
        engine.getDartExecutor().handlers.get(channel).onMethodCall(new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = "success " + result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answer[0] = "error " + errorCode + " " + errorMessage;
                    }

                    @Override
                    public void notImplemented() {
                        answer[0] = "not implemented";
                    }
                });
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Runs the main thread's tasks until done holds, or five seconds have passed. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands the QR view's camera a 640x480 NV21 frame showing text as a QR code, or nothing when text is empty. */
    public static void showToCamera(PlatformView qrView, String text) throws Exception {
        int width = 640;
        int height = 480;
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        BitMatrix code = text.isEmpty() ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = code != null && x >= 120 && x < 520 && y >= 40 && y < 440 && code.get(x - 120, y - 40);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(((QRCaptureView) qrView).getCamera()).invokePreviewCallback(frame);
    }
}
