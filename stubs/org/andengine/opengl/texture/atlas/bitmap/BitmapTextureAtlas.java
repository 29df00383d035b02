// Stand-in for AndEngine's BitmapTextureAtlas: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
    }

    /**
     * Does nothing; AndEngine uploads the atlas to the GPU.
     */
    public void load() {
    }
}
