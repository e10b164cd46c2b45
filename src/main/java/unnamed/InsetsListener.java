package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of an edge-to-edge screen, by kind: 15, 16 and 19 keep a toolbar below the
 * status bar by giving it the system bars' top inset as top padding. The insets are passed on
 * unconsumed; kind 20 (the storage screen) pads its toolbar the same way and consumes them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 15:
            case 16:
            case 19: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the top padding is replaced. A repeated insets pass overwrites it instead
                // of adding to it, so the padding never grows.
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                // Returned unconsumed, so child views still receive the insets.
                return insets;
            }
            case 20: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                // CONSUMED stops the insets here; views below this one get none.
                return WindowInsetsCompat.CONSUMED;
            }
            default:
                // An unlisted kind fails at the first insets pass, not when the listener is built.
                throw new IllegalStateException("Unknown insets listener " + this.kind);
        }
    }
}
