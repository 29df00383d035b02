// Stand-in for AndEngine's BaseAudioEntity: AndEngine is not served, nothing is drawn.
package org.andengine.audio;

public class BaseAudioEntity {
    private boolean mPlaying;

    public void play() {
        // Plays no audio, unlike AndEngine.
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
