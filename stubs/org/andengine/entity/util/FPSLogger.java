// Stand-in for AndEngine's FPSLogger: AndEngine is not served, nothing is drawn.
package org.andengine.entity.util;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private float mSeconds;
    private int mFrames;

    @Override
    public void onUpdate(float secondsElapsed) {
        mSeconds += secondsElapsed;
        mFrames++;
        if (mSeconds >= 1) {
            Log.d("AndEngine", "FPS: " + mFrames / mSeconds);
            reset();
        }
    }

    @Override
    public void reset() {
        mSeconds = 0;
        mFrames = 0;
    }
}
