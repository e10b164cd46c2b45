package unnamed;

import com.viz.wsj.android.R;

/**
 * Attribute sets read from layouts: an EditText's text attributes (index 14: emojiCompatEnabled).
 */
public final class Styleables {
    /**
     * The same array object as R.styleable, so writing to it changes the shared one.
     */
    public static final int[] editTextAttrs = R.styleable.AppCompatTextView;

    private Styleables() {
    }
}
