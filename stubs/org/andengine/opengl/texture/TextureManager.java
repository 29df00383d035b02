// Stand-in for AndEngine's TextureManager: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    /**
     * Does nothing; AndEngine queues the texture for upload.
     */
    public void loadTexture(BitmapTextureAtlas texture) {
    }
}
