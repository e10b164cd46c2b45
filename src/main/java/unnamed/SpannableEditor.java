package unnamed;

import android.text.SpannableStringBuilder;

/** The rendered Markdown text, to which the rendering's spans are set. */
public final class SpannableEditor extends SpannableStringBuilder {
    /**
     * Copies the given text, and any spans it carries, into a new editable builder.
     */
    public SpannableEditor(CharSequence text) {
        super(text);
    }
}
