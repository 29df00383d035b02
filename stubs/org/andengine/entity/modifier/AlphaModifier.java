// Stand-in for AndEngine's AlphaModifier: AndEngine is not served, nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier implements IEntityModifier {
    private final float mDuration;
    private final float mFromAlpha;
    private final float mToAlpha;
    private float mSecondsElapsed;
    /**
     * Starts false here, so a finished modifier stays registered; AndEngine's modifiers start with
     * it true.
     */
    private boolean mAutoUnregisterWhenFinished;

    public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
        mDuration = duration;
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }

    @Override
    public void onUpdate(float secondsElapsed, Entity entity) {
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + secondsElapsed);
        entity.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * mSecondsElapsed / mDuration);
    }

    @Override
    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    @Override
    public IEntityModifier deepCopy() {
        AlphaModifier copy = new AlphaModifier(mDuration, mFromAlpha, mToAlpha);
        copy.mAutoUnregisterWhenFinished = mAutoUnregisterWhenFinished;
        return copy;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public void setAutoUnregisterWhenFinished(boolean autoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = autoUnregisterWhenFinished;
    }
}
