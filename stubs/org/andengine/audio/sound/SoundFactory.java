// Stand-in for AndEngine's SoundFactory: AndEngine is not served, nothing is drawn.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        // Only checks that the asset opens; AndEngine's also loads it.
        context.getAssets().open(sAssetBasePath + assetPath).close();
        return new Sound();
    }
}
