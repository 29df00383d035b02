// Stand-in for AndEngine's MusicFactory: AndEngine is not served, nothing is drawn.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
        // Only checks that the asset opens; AndEngine's also loads it.
        context.getAssets().open(sAssetBasePath + assetPath).close();
        return new Music();
    }
}
