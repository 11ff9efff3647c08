/* Stand-in for the watch SDK's ExtensionService: handles the host app's intents. */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import java.util.HashMap;

public abstract class ExtensionService extends Service {

    private static final String REGISTRATION = "com.sonyericsson.extras.liveware.aef.registration";
    public static final String REGISTER_REQUEST = REGISTRATION + ".EXTENSION_REGISTER_REQUEST";
    public static final Uri EXTENSIONS_URI = Uri.parse("content://" + REGISTRATION + "/extensions");
    private static final String CONTROL = "com.sonyericsson.extras.aef.control.";
    public static final String CONTROL_START = CONTROL + "START";
    public static final String CONTROL_STOP = CONTROL + "STOP";
    public static final String CONTROL_TOUCH_EVENT = CONTROL + "TOUCH_EVENT";
    public static final String CONTROL_DISPLAY_DATA = CONTROL + "DISPLAY_DATA";
    public static final String EXTRA_HOST_PACKAGE = "aha_package_name";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_X = "x_pos";
    public static final String EXTRA_Y = "y_pos";
    public static final String EXTRA_DATA = "data";

    private final HashMap<String, ControlExtension> mControls = new HashMap<>();

    /**
     * This stub drops the extension key, which the SDK's ExtensionService keeps.
     */
    public ExtensionService(final String extensionKey) {
    }

    protected abstract RegistrationInformation getRegistrationInformation();

    protected boolean keepRunningWhenConnected() {
        return false;
    }

    public abstract ControlExtension createControlExtension(String hostAppPackageName);

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        final String action = intent.getAction();
        final String host = intent.getStringExtra(EXTRA_HOST_PACKAGE);
        if (REGISTER_REQUEST.equals(action)) {
            getContentResolver().insert(EXTENSIONS_URI,
                    getRegistrationInformation().getExtensionRegistrationConfiguration());
        } else if (CONTROL_START.equals(action)) {
            mControls.put(host, createControlExtension(host));
            mControls.get(host).onResume();
        } else if (CONTROL_STOP.equals(action)) {
            mControls.remove(host);
        } else if (CONTROL_TOUCH_EVENT.equals(action) && mControls.containsKey(host)) {
            mControls.get(host).onTouch(new ControlTouchEvent(intent.getIntExtra(EXTRA_ACTION, -1),
                    intent.getIntExtra(EXTRA_X, 0), intent.getIntExtra(EXTRA_Y, 0)));
        }
        if (mControls.isEmpty() || !keepRunningWhenConnected()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
