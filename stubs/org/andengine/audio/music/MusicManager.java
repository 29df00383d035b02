// Stand-in for AndEngine's MusicManager: AndEngine is not served, nothing is drawn.
package org.andengine.audio.music;

public class MusicManager {
}
