// Stand-in for AndEngine's Background: AndEngine is not served, nothing is drawn.
package org.andengine.entity.scene.background;

public class Background {
    public Background(float red, float green, float blue) {
    }
}
