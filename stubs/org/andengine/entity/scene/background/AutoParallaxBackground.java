// Stand-in for AndEngine's AutoParallaxBackground: AndEngine is not served, nothing is drawn.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
    /**
     * Ignores the change per second, so nothing scrolls, unlike AndEngine.
     */
    public AutoParallaxBackground(float red, float green, float blue, float parallaxChangePerSecond) {
        super(red, green, blue);
    }
}
