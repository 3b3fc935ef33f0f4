// Stand-in for AndEngine's Text: a string measured with the font's typeface and size.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {

    private final Font font;
    private CharSequence text;

    /** No glyph buffer is reserved, so maxCharacters and the text options do not apply. */
    public Text(float x, float y, Font font, CharSequence text, int maxCharacters,
            VertexBufferObjectManager vbom) {
        this(x, y, font, text, vbom);
    }

    public Text(float x, float y, Font font, CharSequence text, TextOptions textOptions,
            VertexBufferObjectManager vbom) {
        this(x, y, font, text, vbom);
    }

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
        super(x, y, 0, 0, vbom);
        this.font = font;
        setText(text);
    }

    public CharSequence getText() {
        return text;
    }

    /** Sets the text; its width is the paint's measure, its height ascent plus descent. */
    public void setText(CharSequence text) {
        this.text = text;
        Paint paint = new Paint();
        paint.setTypeface(font.getTypeface());
        paint.setTextSize(font.getSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        setWidth(paint.measureText(text.toString()));
        setHeight(fontMetrics.descent - fontMetrics.ascent);
    }
}
