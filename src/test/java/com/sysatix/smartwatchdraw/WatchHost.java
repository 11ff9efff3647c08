/*
 * Plays the host app and the watch for the extension service. send broadcasts an intent, drains
 * the main looper, then feeds every service start that resulted into one ServiceController.
 * registered and screens read back what the service wrote through the shadow content resolver and
 * application. run registers, starts a control, draws the strokes given in the strokes system
 * property and writes the last screen to target/watch.png.
 */
package com.sysatix.smartwatchdraw;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.*;
import static com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Scanner;

// Stand-in for the watch's host app and the watch, run by the README's start command.
@RunWith(RobolectricTestRunner.class)
public class WatchHost {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * One service instance is created once and reused for every start, so its controls persist
     * across sends.
     */
    final ServiceController<DrawExtensionService> service = Robolectric.buildService(DrawExtensionService.class).create();
    private int startId;

    void send(final String action, final int touchAction, final int x, final int y) {
        // The touch extras ride on every intent, even on those that are not touches; the stub
        // reads them only for CONTROL_TOUCH_EVENT.
        app.sendBroadcast(new Intent(action).putExtra(EXTRA_HOST_PACKAGE, "watch.host")
                .putExtra(EXTRA_ACTION, touchAction).putExtra(EXTRA_X, x).putExtra(EXTRA_Y, y));
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every queued start, each with a higher startId, so a stopSelf(startId) made by
        // the service refers to the latest start.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(started).startCommand(0, ++startId);
        }
        // Runs work that the start commands posted to the main looper, so its broadcasts are
        // recorded before screens is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void stroke(final int x1, final int y1, final int x2, final int y2) {
        send(CONTROL_TOUCH_EVENT, ACTION_PRESS, x1, y1);
        send(CONTROL_TOUCH_EVENT, ACTION_RELEASE, x2, y2);
    }

    ContentValues registered() {
        // Only the first insert is checked: the result is null if it went to another URI, and
        // get(0) throws if nothing was inserted.
        final var insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        return EXTENSIONS_URI.equals(insert.getUri()) ? insert.getContentValues() : null;
    }

    List<byte[]> screens() {
        // Broadcasts are kept in send order, so the last element is the newest screen.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> CONTROL_DISPLAY_DATA.equals(intent.getAction()) && "watch.host".equals(intent.getPackage()))
                .map(intent -> intent.getByteArrayExtra(EXTRA_DATA)).toList();
    }

    @Test
    public void run() throws Exception {
        send(REGISTER_REQUEST, 0, 0, 0);
        registered().valueSet().forEach(System.out::println);
        send(CONTROL_START, 0, 0, 0);
        // For example, -Dstrokes="10,10,100,100;30,30,60,60" gives two strokes. Without the
        // property the scanner is empty and no stroke is drawn, and a count that is not a multiple
        // of four makes nextInt throw.
        final Scanner strokes = new Scanner(System.getProperty("strokes", "")).useDelimiter("[,;\\s]+");
        while (strokes.hasNextInt()) {
            stroke(strokes.nextInt(), strokes.nextInt(), strokes.nextInt(), strokes.nextInt());
        }
        final List<byte[]> screens = screens();
        // get throws if the service sent no screen at all.
        Files.write(Paths.get("target/watch.png"), screens.get(screens.size() - 1));
    }
}
