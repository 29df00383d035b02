// Stand-in for AndEngine's ITiledTextureRegion: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
