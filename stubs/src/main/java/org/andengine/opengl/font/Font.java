// Stand-in for AndEngine's Font: keeps the typeface and size; load() does nothing more.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

    private final Typeface typeface;
    private final float size;

    /** Nothing is drawn, so the texture, anti-aliasing and colour do not apply. */
    public Font(FontManager fontManager, ITexture texture, Typeface typeface, float size,
            boolean antiAlias, int color) {
        this.typeface = typeface;
        this.size = size;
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
