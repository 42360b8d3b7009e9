/*
 * Checks that starting the app through DartSide leaves BmfbApp as the application and MapApp
 * holding that same application as its context. It also checks that both view factories are
 * registered: the QR capture view and the Tencent map view. An empty preference map is enough
 * because no view is opened.
 */
package com.calbelio.bxyz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melsanor.map.app.MapApp;
import com.melsanor.map.bmfb_tencen_map.view.BaseMapviewPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.flutter.plugin.platform.PlatformViewRegistry;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startRegistersBothViewsAndKeepsTheAppContext() throws Exception {
        DartSide dart = new DartSide(Map.of());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BmfbApp);
        assertSame(app, MapApp.getInstance());
        PlatformViewRegistry registry = dart.engine.getPlatformViewsController().getRegistry();
        assertNotNull(registry.getFactory(DartSide.QR_VIEW));
        assertNotNull(registry.getFactory(BaseMapviewPlugin.VIEW_TYPE));
    }
}
