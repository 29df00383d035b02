// Stand-in for AndEngine's SimpleBaseGameActivity: AndEngine is not served, nothing is drawn.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
    protected Engine mEngine;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLastFrame;
    /**
     * Drives the engine on the main thread every 16 ms; AndEngine runs updates on its own update
     * thread.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            mEngine.onUpdate((now - mLastFrame) / 1000f);
            mLastFrame = now;
            mHandler.postDelayed(this, 16);
        }
    };

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources();

    public abstract Scene onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        onCreateResources();
        mEngine.setScene(onCreateScene());
        // A plain view that only takes touches; AndEngine sets a GL render surface as the content.
        View view = new View(this);
        view.setOnTouchListener((v, event) -> mEngine.onTouch(v, event));
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeGame();
        mLastFrame = SystemClock.uptimeMillis();
        mHandler.postDelayed(mFrame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
        mHandler.removeCallbacks(mFrame);
    }

    public void onResumeGame() {
    }

    public void onPauseGame() {
    }

    /**
     * Does nothing; AndEngine unregisters its accelerometer listener.
     */
    public void disableAccelerationSensor() {
    }

    /**
     * Runs the task on the main thread; AndEngine queues it for its update thread.
     */
    public void runOnUpdateThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
