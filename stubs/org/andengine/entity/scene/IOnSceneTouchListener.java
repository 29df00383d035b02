// Stand-in for AndEngine's IOnSceneTouchListener: AndEngine is not served, nothing is drawn.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
    boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent);
}
