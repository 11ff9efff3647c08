/* Stand-in for the watch SDK's RegistrationInformation: the values an extension registers with the host app. */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.ContentValues;

public abstract class RegistrationInformation {

    public abstract ContentValues getExtensionRegistrationConfiguration();
}
