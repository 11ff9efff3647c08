/*
 * Robolectric tests that drive the extension through WatchHost the way the host app would.
 * Registration must insert the expected values, and a press then release must leave a line on the
 * last screen sent. After CONTROL_STOP the service stops itself, and later touches send no new
 * screens.
 */
package com.sysatix.smartwatchdraw;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawExtensionTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host and
     * service.
     */
    private final WatchHost host = new WatchHost();

    @Test
    public void registersWithTheHost() {
        host.send(REGISTER_REQUEST, 0, 0, 0);
        final var values = host.registered();
        final String app = "com.sysatix.smartwatchdraw";
        assertEquals("Smartwatch Draw", values.get("name"));
        assertEquals(app, values.get("extension_key"));
        assertEquals(app, values.get("package_name"));
        assertEquals("android.resource://" + app + "/" + R.drawable.icon, values.get("host_app_icon_uri"));
        assertEquals("android.resource://" + app + "/" + R.drawable.icon_extension, values.get("extension_icon_uri"));
    }

    @Test
    public void drawsAStrokeOnTheWatch() {
        host.send(CONTROL_START, 0, 0, 0);
        host.stroke(10, 10, 100, 100);
        final byte[] png = host.screens().get(host.screens().size() - 1);
        final Bitmap screen = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(128, screen.getWidth());
        // (50, 50) lies on the diagonal from (10, 10) to (100, 100), and the default Paint is
        // black; (100, 10) is off the line and keeps the white fill.
        assertEquals(Color.BLACK, screen.getPixel(50, 50));
        assertEquals(Color.WHITE, screen.getPixel(100, 10));
    }

    @Test
    public void runsWhileAControlRunsAndIgnoresTouchesAfterItStops() {
        host.send(CONTROL_START, 0, 0, 0);
        assertFalse(shadowOf(host.service.get()).isStoppedBySelf());
        host.send(CONTROL_STOP, 0, 0, 0);
        assertTrue(shadowOf(host.service.get()).isStoppedBySelf());
        final int shown = host.screens().size();
        host.stroke(30, 30, 60, 60);
        // CONTROL_STOP removed the host's control from the stub's map, and the stub forwards
        // touches only to hosts still in it.
        assertEquals(shown, host.screens().size());
    }
}
