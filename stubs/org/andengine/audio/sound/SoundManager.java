// Stand-in for AndEngine's SoundManager: AndEngine is not served, nothing is drawn.
package org.andengine.audio.sound;

public class SoundManager {
}
