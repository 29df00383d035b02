// Stand-in for AndEngine's Music: AndEngine is not served, nothing is drawn.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    private boolean mLooping;

    public void setLooping(boolean looping) {
        mLooping = looping;
    }
}
