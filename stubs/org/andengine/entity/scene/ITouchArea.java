// Stand-in for AndEngine's ITouchArea: AndEngine is not served, nothing is drawn.
package org.andengine.entity.scene;

public interface ITouchArea {
    boolean contains(float x, float y);

    float[] convertSceneToLocalCoordinates(float x, float y);
}
