/*
 * Runs the smartwatch extension as a service registered under EXTENSION_KEY. It hands the host
 * DrawRegistrationInformation when asked and builds a new DrawControlSmartWatch on each call to
 * createControlExtension.
 */
package com.sysatix.smartwatchdraw;

import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

public class DrawExtensionService extends ExtensionService {

    public static final String EXTENSION_KEY = "com.sysatix.smartwatchdraw";

    public static final String LOG_TAG = "Smartwatch Draw";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected RegistrationInformation getRegistrationInformation() {
        return new DrawRegistrationInformation(this);
    }

    @Override
    protected boolean keepRunningWhenConnected() {
        // Returning true tells the base service to keep running while a host is connected.
        return true;
    }

    public DrawExtensionService() {
        super(EXTENSION_KEY);
    }

    @Override
    public ControlExtension createControlExtension(final String hostAppPackageName) {

        // The no-argument Handler binds to the looper of the thread calling this method, so work
        // the control posts to it runs on that thread.
        return new DrawControlSmartWatch(hostAppPackageName, this, new Handler());
    }
}
