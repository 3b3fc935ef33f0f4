// Stand-in for AndEngine's Font: keeps the typeface, size and colour; load() does nothing more.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

    private final Typeface typeface;
    private final float size;
    private final int color;

    /** Nothing is drawn, so the texture and anti-aliasing do not apply. */
    public Font(FontManager fontManager, ITexture texture, Typeface typeface, float size,
            boolean antiAlias, int color) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }

    public void load() {
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getSize() {
        return size;
    }
}
