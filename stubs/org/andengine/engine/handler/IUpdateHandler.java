// Stand-in for AndEngine's IUpdateHandler: AndEngine is not served, nothing is drawn.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void reset();
}
