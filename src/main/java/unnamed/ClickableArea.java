package unnamed;

import android.graphics.Rect;

/**
 * A tappable link area on a reader page. baseRect keeps the area in page pixels (a page of
 * pageWidth by pageHeight); rect is the same area after transform() mapped it onto the screen.
 */
public final class ClickableArea {
    public final int pageWidth;
    public final int pageHeight;
    public final Rect baseRect;
    public Rect rect;
    public final ReaderAction clickAction;

    public ClickableArea(int pageWidth, int pageHeight, Rect rect, ReaderAction clickAction) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        // A copy, so baseRect stays in page pixels even if the caller's Rect is later mutated.
        this.baseRect = new Rect(rect);
        this.rect = rect;
        this.clickAction = clickAction;
    }

    /** Scales the area by scale, then moves it by dx and dy. */
    public final void transform(float scale, float dx, float dy) {
        // Applies to the current rect, so calls compound. With scale 2 and dx 10, left 5 becomes
        // 20. A new Rect is made, so holders of the old one keep the old values.
        this.rect = new Rect(
                Math.round(this.rect.left * scale + dx),
                Math.round(this.rect.top * scale + dy),
                Math.round(this.rect.right * scale + dx),
                Math.round(this.rect.bottom * scale + dy));
    }

    @Override
    public String toString() {
        return "ClickableArea(rect=" + rect + ", action=" + clickAction + ")";
    }
}
