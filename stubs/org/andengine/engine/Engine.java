// Stand-in for AndEngine's Engine: AndEngine is not served, nothing is drawn.
package org.andengine.engine;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;

public class Engine {
    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private Scene mScene;
    private Vibrator mVibrator;

    public Engine(EngineOptions engineOptions) {
        mCamera = engineOptions.getCamera();
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public void setScene(Scene scene) {
        mScene = scene;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        mUpdateHandlers.add(updateHandler);
    }

    public void enableVibrator(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Throws NullPointerException unless enableVibrator ran first; AndEngine throws
     * IllegalStateException in that case.
     */
    public void vibrate(long milliseconds) {
        mVibrator.vibrate(milliseconds);
    }

    /**
     * Takes seconds here, whereas AndEngine's onUpdate takes elapsed nanoseconds as a long.
     */
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler updateHandler : mUpdateHandlers) {
            updateHandler.onUpdate(secondsElapsed);
        }
        mScene.onUpdate(secondsElapsed);
        mCamera.onUpdate(secondsElapsed);
    }

    public boolean onTouch(View view, MotionEvent event) {
        return mScene.onSceneTouchEvent(mCamera.convertSurfaceToSceneTouchEvent(event, view.getWidth(), view.getHeight()));
    }
}
