package unnamed;

import android.text.style.ReplacementSpan;

/**
 * Span that stands for one emoji drawn in place of its characters; text deletion treats it as a
 * single unit.
 */
public abstract class EmojiMarkerSpan extends ReplacementSpan {
}
