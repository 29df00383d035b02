// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
            int textureX, int textureY) {
        return createTiledFromAsset(atlas, context, assetPath, textureX, textureY, 1, 1);
    }

    /** A region of one tile's size, the image cut into the given columns and rows. */
    public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
            int textureX, int textureY, int tileColumns, int tileRows) {
        // Only the image's width and height are decoded here. The atlas and the textureX/textureY
        // position are ignored, whereas AndEngine copies the image into the atlas at that
        // position.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(sAssetBasePath + assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Could not load asset: " + sAssetBasePath + assetPath, e);
        }
        return new TiledTextureRegion(options.outWidth / tileColumns, options.outHeight / tileRows, tileColumns * tileRows);
    }
}
