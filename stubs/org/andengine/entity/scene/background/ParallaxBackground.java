// Stand-in for AndEngine's ParallaxBackground: AndEngine is not served, nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.entity.Entity;

public class ParallaxBackground extends Background {
    public ParallaxBackground(float red, float green, float blue) {
        super(red, green, blue);
    }

    /**
     * Drops the entity; AndEngine draws it scrolled by its factor.
     */
    public void attachParallaxEntity(ParallaxEntity parallaxEntity) {
    }

    public static class ParallaxEntity {
        public ParallaxEntity(float parallaxFactor, Entity entity) {
        }
    }
}
