// Stand-in for AndEngine's SmoothCamera: AndEngine is not served, nothing is drawn.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    private final float mMaxVelocityX;
    private float mMaxVelocityY;
    private float mMaxZoomFactorChange;
    private float mTargetCenterX;
    private float mTargetCenterY;
    private float mTargetZoomFactor = 1;

    public SmoothCamera(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY,
            float maxZoomFactorChange) {
        super(x, y, width, height);
        mMaxVelocityX = maxVelocityX;
        mMaxVelocityY = maxVelocityY;
        mMaxZoomFactorChange = maxZoomFactorChange;
        mTargetCenterX = mCenterX;
        mTargetCenterY = mCenterY;
    }

    public void setCenter(float centerX, float centerY) {
        mTargetCenterX = centerX;
        mTargetCenterY = centerY;
    }

    public void setMaxVelocityY(float maxVelocityY) {
        mMaxVelocityY = maxVelocityY;
    }

    public void setZoomFactor(float zoomFactor) {
        mTargetZoomFactor = zoomFactor;
    }

    public void setMaxZoomFactorChange(float maxZoomFactorChange) {
        mMaxZoomFactorChange = maxZoomFactorChange;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        mCenterX = approach(mCenterX, mTargetCenterX, mMaxVelocityX * secondsElapsed);
        mCenterY = approach(mCenterY, mTargetCenterY, mMaxVelocityY * secondsElapsed);
        mZoomFactor = approach(mZoomFactor, mTargetZoomFactor, mMaxZoomFactorChange * secondsElapsed);
    }

    private static float approach(float from, float to, float maxStep) {
        return from + Math.max(-maxStep, Math.min(maxStep, to - from));
    }
}
