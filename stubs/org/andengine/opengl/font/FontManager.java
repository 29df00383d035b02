// Stand-in for AndEngine's FontManager: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.font;

public class FontManager {
    /**
     * Does nothing; AndEngine registers the font for loading.
     */
    public void loadFont(Font font) {
    }
}
