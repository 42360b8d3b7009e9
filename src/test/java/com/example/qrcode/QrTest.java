/*
 * Opens a QR capture view as view 7 and feeds its camera frames drawn by DartSide.showToCamera.
 * One test checks that two codes shown in turn produce two onCaptured messages carrying each text,
 * in order. The other checks that a frame without a code sends nothing and that dispose releases
 * the camera.
 */
package com.example.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calbelio.bxyz.DartSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

@RunWith(RobolectricTestRunner.class)
public class QrTest {
    private DartSide dart;
    private PlatformView view;

    @Before
    public void openView() throws Exception {
        dart = new DartSide(Map.of());
        view = dart.open(DartSide.QR_VIEW, 7);
    }

    @Test
    public void eachCodeSeenSendsItsText() throws Exception {
        DartSide.showToCamera(view, "first code");
        DartSide.showToCamera(view, "https://example.com/second");
        List<MethodCall> sent = dart.engine.getDartExecutor().sent.get("plugins/qr_capture_view_7");
        assertEquals(List.of("onCaptured", "onCaptured"), sent.stream().map(c -> c.method).collect(Collectors.toList()));
        assertEquals(List.of("first code", "https://example.com/second"),
                sent.stream().map(c -> c.arguments).collect(Collectors.toList()));
    }

    @Test
    public void aFrameWithoutCodeSendsNothingAndDisposeReleasesTheCamera() throws Exception {
        DartSide.showToCamera(view, "");
        // get returns null, not an empty list, which shows that no message was recorded on the
        // channel.
        assertNull(dart.engine.getDartExecutor().sent.get("plugins/qr_capture_view_7"));
        view.dispose();
        assertTrue(shadowOf(((QRCaptureView) view).getCamera()).isReleased());
    }
}
