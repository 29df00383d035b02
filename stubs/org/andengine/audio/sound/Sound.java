// Stand-in for AndEngine's Sound: AndEngine is not served, nothing is drawn.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
