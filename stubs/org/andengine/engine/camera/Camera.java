// Stand-in for AndEngine's Camera: AndEngine is not served, nothing is drawn.
package org.andengine.engine.camera;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class Camera {
    protected float mCenterX;
    protected float mCenterY;
    protected float mZoomFactor = 1;
    private final float mWidth;
    private final float mHeight;

    public Camera(float x, float y, float width, float height) {
        mWidth = width;
        mHeight = height;
        mCenterX = x + width / 2;
        mCenterY = y + height / 2;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public void onUpdate(float secondsElapsed) {
    }

    /**
     * Builds a new TouchEvent and divides by zoom, whereas AndEngine's converts a given TouchEvent
     * in place.
     */
    public TouchEvent convertSurfaceToSceneTouchEvent(MotionEvent event, int surfaceWidth, int surfaceHeight) {
        return new TouchEvent(mCenterX + (event.getX() / surfaceWidth - 0.5f) * mWidth / mZoomFactor,
                mCenterY + (event.getY() / surfaceHeight - 0.5f) * mHeight / mZoomFactor, event.getActionMasked());
    }
}
