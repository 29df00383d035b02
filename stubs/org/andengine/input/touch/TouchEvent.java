// Stand-in for AndEngine's TouchEvent: AndEngine is not served, nothing is drawn.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

    private final float mX;
    private final float mY;
    private final int mAction;

    /**
     * Built directly here; AndEngine obtains touch events from a pool.
     */
    public TouchEvent(float x, float y, int action) {
        mX = x;
        mY = y;
        mAction = action;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }
}
