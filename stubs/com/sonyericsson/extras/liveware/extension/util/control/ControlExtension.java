/* Stand-in for the watch SDK's ControlExtension: what one host app's watch shows. */
package com.sonyericsson.extras.liveware.extension.util.control;

import static com.sonyericsson.extras.liveware.extension.util.ExtensionService.*;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ControlExtension {

    private final Context mContext;
    private final String mHostAppPackageName;

    public ControlExtension(final Context context, final String hostAppPackageName) {
        mContext = context;
        mHostAppPackageName = hostAppPackageName;
    }

    public void onResume() {
    }

    public void onTouch(final ControlTouchEvent event) {
    }

    protected void showBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        mContext.sendBroadcast(new Intent(CONTROL_DISPLAY_DATA).setPackage(mHostAppPackageName)
                .putExtra(EXTRA_DATA, png.toByteArray()));
    }
}
