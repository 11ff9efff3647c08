package com.sysatix.smartwatchdraw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ExtensionReceiver extends BroadcastReceiver {

    /**
     * @param context The Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d(DrawExtensionService.LOG_TAG, "onReceive: " + intent.getAction());
        // Reuses the broadcast intent, action and extras intact, as an explicit service intent so
        // the service handles it.
        intent.setClass(context, DrawExtensionService.class);
        context.startService(intent);
    }
}
