// Stand-in for the alphabet-index fast-scroll RecyclerView
// (in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView; the library is not
// available). Draws an index bar of the adapter's sections (the adapter implements SectionIndexer)
// along the right edge; touching or dragging on a letter scrolls the list to that section.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final float density;
    private final float scaledDensity;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private int barColor = Color.BLACK;
    private int textColor = Color.WHITE;
    private float transparentValue = 0.6f;
    private boolean strokeVisible = true;
    private float textSizeSp = 12f;
    private float barWidthDp = 20f;
    private float barMarginDp = 5f;
    private Object[] sections;
    private boolean indexing;
    private boolean barVisible = true;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexTextSize(int sizeSp) {
        textSizeSp = sizeSp;
        invalidate();
    }

    /** A color resource for the letters. */
    public void setIndexBarTextColor(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** A color resource for the bar behind the letters. */
    public void setIndexBarColor(int colorRes) {
        barColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean shown) {
        strokeVisible = shown;
        invalidate();
    }

    /** Opacity of the bar, from 0 (clear) to 1 (opaque). */
    public void setIndexBarTransparentValue(float value) {
        transparentValue = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    /** Whether the index bar shows (and takes touches). */
    public void setIndexBarVisibility(boolean shown) {
        barVisible = shown;
        invalidate();
    }

    /**
     * Only the bar and its letters are drawn. The library's view can also show a preview of the
     * touched letter over the list, which this stub never draws.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        sections = barVisible ? currentSections() : null;
        if (sections == null || sections.length == 0) {
            return;
        }
        layoutBar();
        float radius = 5 * density;
        barPaint.setColor(barColor);
        barPaint.setAlpha((int) (255 * transparentValue));
        canvas.drawRoundRect(barRect, radius, radius, barPaint);
        if (strokeVisible) {
            strokePaint.setColor(textColor);
            canvas.drawRoundRect(barRect, radius, radius, strokePaint);
        }
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizeSp * scaledDensity);
        float sectionHeight = barRect.height() / sections.length;
        float baseline = (sectionHeight - (textPaint.descent() + textPaint.ascent())) / 2f;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(),
                    barRect.top + sectionHeight * i + baseline, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && inBar(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inBar(event.getX(), event.getY())) {
                    indexing = true;
                    scrollToSectionAt(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (indexing) {
                    scrollToSectionAt(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (indexing) {
                    indexing = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private Object[] currentSections() {
        Adapter<?> adapter = getAdapter();
        return adapter instanceof SectionIndexer && adapter.getItemCount() > 0
                ? ((SectionIndexer) adapter).getSections() : null;
    }

    private void layoutBar() {
        float margin = barMarginDp * density;
        float width = barWidthDp * density;
        barRect.set(getWidth() - margin - width, margin, getWidth() - margin, getHeight() - margin);
    }

    private boolean inBar(float x, float y) {
        if (sections == null || sections.length == 0) {
            return false;
        }
        layoutBar();
        return barRect.contains(x, y);
    }

    private void scrollToSectionAt(float y) {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof SectionIndexer) || sections == null || sections.length == 0) {
            return;
        }
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        int position = ((SectionIndexer) adapter).getPositionForSection(section);
        if (position < 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
