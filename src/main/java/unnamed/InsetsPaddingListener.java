package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars it lies against: kind 7 a top bar (status bar above it), kind 8
 * a bottom bar (navigation bar below it). The view's own padding is kept beside the inset.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int kind;
    /**
     * -1 marks the base padding as not yet read. It is captured on the first pass so that every
     * pass adds the inset to the same base. For example, base 8 and inset 24 give 32 each time,
     * never 56.
     */
    private int basePadding = -1;

    public InsetsPaddingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (kind == 7) {
            if (basePadding < 0) {
                basePadding = view.getPaddingTop();
            }
            view.setPadding(view.getPaddingLeft(), basePadding + bars.top, view.getPaddingRight(), view.getPaddingBottom());
        } else {
            if (basePadding < 0) {
                basePadding = view.getPaddingBottom();
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + bars.bottom);
        }
        return insets;
    }
}
