// Stand-in for AndEngine's Scene: AndEngine is not served, nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();

    public Scene() {
        super(0, 0, 0, 0);
    }

    /**
     * Drops the background; AndEngine keeps it and draws it behind the scene.
     */
    public void setBackground(Background background) {
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener onSceneTouchListener) {
        mOnSceneTouchListener = onSceneTouchListener;
    }

    public void setOnAreaTouchListener(IOnAreaTouchListener onAreaTouchListener) {
        mOnAreaTouchListener = onAreaTouchListener;
    }

    public void registerTouchArea(ITouchArea touchArea) {
        mTouchAreas.add(touchArea);
    }

    /** A touch goes first to the area listener for each touch area under it, then to the scene listener. */
    public boolean onSceneTouchEvent(TouchEvent event) {
        for (ITouchArea touchArea : mTouchAreas) {
            if (touchArea.contains(event.getX(), event.getY())) {
                float[] local = touchArea.convertSceneToLocalCoordinates(event.getX(), event.getY());
                // Throws if no area listener is set, unlike AndEngine, which checks for null
                // first.
                if (mOnAreaTouchListener.onAreaTouched(event, touchArea, local[0], local[1])) {
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
    }
}
