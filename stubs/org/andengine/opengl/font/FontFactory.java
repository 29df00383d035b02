// Stand-in for AndEngine's FontFactory: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    /**
     * Ignores the font manager and atlas; AndEngine renders the glyphs into that atlas.
     */
    public static Font createFromAsset(FontManager fontManager, BitmapTextureAtlas texture, AssetManager assetManager,
            String assetPath, float size, boolean antiAlias, int color) {
        return new Font(Typeface.createFromAsset(assetManager, sAssetBasePath + assetPath), size, antiAlias, color);
    }
}
