/*
 * Draws a glyph's code points as plain text in place of the spanned characters: getSize measures
 * that string with the text's paint and draw paints it at the line's baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws one emoji in place of its characters, with the text's own paint.
 */
public final class EmojiDrawSpan extends ReplacementSpan {
    public final GlyphInfo glyph;

    public EmojiDrawSpan(GlyphInfo glyph) {
        this.glyph = glyph;
    }

    /**
     * Builds a new String from all of glyph.codePoints on each call.
     */
    private String text() {
        return new String(this.glyph.codePoints, 0, this.glyph.codePoints.length);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Filling fm with the paint's own metrics keeps the line height equal to the surrounding
        // text's; the width is measureText rounded to the nearest pixel.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text()));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text(), x, y, paint);
    }
}
