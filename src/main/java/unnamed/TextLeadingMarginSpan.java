/*
 * Draws a fixed string in the leading margin of a span's first line and reserves room for it.
 * drawLeadingMargin measures the text and stores its width in measuredWidth when it exceeds the
 * theme's blockMargin. getLeadingMargin then returns the larger of the two. The Paint comes from
 * PaintPool.paint and is overwritten from the host paint on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class TextLeadingMarginSpan implements LeadingMarginSpan {
    public final String text;
    public int measuredWidth;
    public final SpanTheme style;
    public final Paint paint;

    public TextLeadingMarginSpan(SpanTheme styleBuilder, String text) {
        this.style = styleBuilder;
        this.text = text;
        this.paint = PaintPool.paint;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (first) {
            // Draws only on the line where this span begins, so lines further into the span get
            // the margin but no text.
            if ((text instanceof Spanned) && ((Spanned) text).getSpanStart(this) == start) {
                Paint paint1 = this.paint;
                paint1.set(paint);
                paint1.setColor(paint1.getColor());
                int width = this.style.strokeWidth;
                if (width != 0) {
                    paint1.setStrokeWidth(width);
                }
                String string = this.text;
                // Rounds to the nearest pixel, so a width of 37.6 becomes 38.
                int position1 = (int) (this.paint.measureText(string) + 0.5f);
                int position2 = this.style.blockMargin;
                // For example, text 38 wide with blockMargin 24 sets measuredWidth to 38 and the
                // margin to 38. Text 20 wide resets measuredWidth to 0 and keeps the margin at 24.
                if (position1 > position2) {
                    this.measuredWidth = position1;
                    position2 = position1;
                } else {
                    this.measuredWidth = 0;
                }
                // Text sits at the inner edge of the margin for either layout direction.
                canvas.drawText(this.text, dir > 0 ? x + dir * position2 - position1 : position2 - position1 + (dir * position2 + x), baseline, this.paint);
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return Math.max(this.measuredWidth, this.style.blockMargin);
    }
}
