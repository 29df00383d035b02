// Stand-in for AndEngine's ITextureRegion: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
