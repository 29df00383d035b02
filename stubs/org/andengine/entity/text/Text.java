// Stand-in for AndEngine's Text: AndEngine is not served, nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Font mFont;
    private CharSequence mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, 0, font.getLineHeight());
        mFont = font;
        setText(text);
    }

    public CharSequence getText() {
        return mText;
    }

    /**
     * Accepts any length; AndEngine throws on text longer than the constructor's text.
     */
    public void setText(CharSequence text) {
        mText = text;
        mWidth = mFont.measureText(text);
    }

    public void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction) {
    }
}
