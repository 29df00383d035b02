// Stand-in for AndEngine's Font: AndEngine is not served, nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
    private final Paint mPaint = new Paint();

    /**
     * Ignores antiAlias; AndEngine applies it when rendering glyphs.
     */
    public Font(Typeface typeface, float size, boolean antiAlias, int color) {
        mPaint.setTypeface(typeface);
        mPaint.setTextSize(size);
        mPaint.setColor(color);
    }

    public float getLineHeight() {
        return mPaint.getTextSize();
    }

    public float measureText(CharSequence text) {
        return mPaint.measureText(text, 0, text.length());
    }
}
