/*
 * Lets a user draw straight lines on the watch. A press stores the start point, and a release
 * draws a line from it to the release point onto one white bitmap that lasts as long as the
 * control, so lines pile up. The whole bitmap is posted through the handler for display on resume
 * and after each line.
 */
package com.sysatix.smartwatchdraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

public class DrawControlSmartWatch extends ControlExtension {

    private final Handler mHandler;
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint();
    /**
     * These stay 0 until the first press, so a release with no press before it draws from (0, 0).
     */
    private int mStartX;
    private int mStartY;

    public DrawControlSmartWatch(final String hostAppPackageName, final Context context, final Handler handler) {
        super(context, hostAppPackageName);
        mHandler = handler;
        mBitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_width),
                context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_height),
                Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(Color.WHITE);
    }

    @Override
    public void onResume() {
        show();
    }

    @Override
    public void onTouch(final ControlTouchEvent event) {
        if (event.getAction() == ControlTouchEvent.ACTION_PRESS) {
            mStartX = event.getX();
            mStartY = event.getY();
        } else if (event.getAction() == ControlTouchEvent.ACTION_RELEASE) {
            // Each new Canvas wraps the same bitmap, so earlier lines remain.
            new Canvas(mBitmap).drawLine(mStartX, mStartY, event.getX(), event.getY(), mPaint);
            show();
        }
    }

    private void show() {
        mHandler.post(() -> showBitmap(mBitmap));
    }
}
