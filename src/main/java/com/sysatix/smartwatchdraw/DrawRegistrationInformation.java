/*
 * Builds the values the extension registers with the host app: its display name, key, package name
 * and two icon URIs.
 */
package com.sysatix.smartwatchdraw;

import android.content.ContentValues;
import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

public class DrawRegistrationInformation extends RegistrationInformation {

    private final Context mContext;

    public DrawRegistrationInformation(final Context context) {
        mContext = context;
    }

    @Override
    public ContentValues getExtensionRegistrationConfiguration() {
        final String iconPrefix = "android.resource://" + mContext.getPackageName() + "/";
        final ContentValues values = new ContentValues();
        values.put("name", mContext.getString(R.string.extension_name));
        values.put("extension_key", DrawExtensionService.EXTENSION_KEY);
        values.put("package_name", mContext.getPackageName());
        values.put("host_app_icon_uri", iconPrefix + R.drawable.icon);
        values.put("extension_icon_uri", iconPrefix + R.drawable.icon_extension);
        return values;
    }
}
