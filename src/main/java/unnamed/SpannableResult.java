/*
 * Wraps a Spannable and forwards setSpan to it, so spans land on the given text itself; toString
 * gives its plain characters.
 */
package unnamed;

import android.text.Spannable;

/**
 * Text that emoji spans are being added to.
 */
public final class SpannableResult {
    public final Spannable text;

    public SpannableResult(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        this.text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
