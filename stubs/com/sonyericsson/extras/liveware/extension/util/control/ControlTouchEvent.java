/* Stand-in for the watch SDK's ControlTouchEvent: one touch on the watch's screen. */
package com.sonyericsson.extras.liveware.extension.util.control;

/**
 * Unlike the SDK's event, this stub carries no timestamp.
 */
public class ControlTouchEvent {

    public static final int ACTION_PRESS = 0;
    public static final int ACTION_RELEASE = 2;

    private final int mAction;
    private final int mX;
    private final int mY;

    public ControlTouchEvent(final int action, final int x, final int y) {
        mAction = action;
        mX = x;
        mY = y;
    }

    public int getAction() {
        return mAction;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }
}
