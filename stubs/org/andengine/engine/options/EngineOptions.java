// Stand-in for AndEngine's EngineOptions: AndEngine is not served, nothing is drawn.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, RatioResolutionPolicy resolutionPolicy,
            Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public static class AudioOptions {
        /**
         * Ignored here; AndEngine's Engine throws on its sound or music manager unless this is set
         * true.
         */
        public AudioOptions setNeedsSound(boolean needsSound) {
            return this;
        }

        public AudioOptions setNeedsMusic(boolean needsMusic) {
            return this;
        }
    }
}
