/*
 * Font-load callback whose behaviour depends on the variant: variant 0 treats target as a Chip and
 * refreshes its text when a font arrives, while any other variant treats target as a
 * FontRequestHolder, marks it finished and notifies its failure listener.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontResultHandler extends FontCallback {
    public final int variant;
    public final Object target;

    public FontResultHandler(Object ref, int i) {
        this.variant = i;
        this.target = ref;
    }

    private final void noOp(int i) {
    }

    @Override
    public final void onFontRequestFailed(int i) {
        switch (this.variant) {
            case 0:
                return;
            default:
                // Marks the holder finished before notifying, and skips the call when callbackRef
                // yields no listener.
                FontRequestHolder fontRequestHolder = (FontRequestHolder) this.target;
                fontRequestHolder.finished = true;
                FontFailureListener fontFailureListener = (FontFailureListener) fontRequestHolder.callbackRef.get();
                if (fontFailureListener != null) {
                    fontFailureListener.onFailed();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.variant) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipModel chipModel = chip.e;
                // Setting the text again, either the model's custom text or the chip's current
                // text, then requesting layout and invalidating, makes the chip re-measure and
                // redraw.
                chip.setText(chipModel.useCustomText ? chipModel.customText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When the boolean flag is true nothing happens; otherwise a retrieved font still
                // takes the same finished-and-notify path as a failure.
                if (z) {
                    return;
                }
                FontRequestHolder fontRequestHolder = (FontRequestHolder) this.target;
                fontRequestHolder.finished = true;
                FontFailureListener fontFailureListener = (FontFailureListener) fontRequestHolder.callbackRef.get();
                if (fontFailureListener != null) {
                    fontFailureListener.onFailed();
                    return;
                }
                return;
        }
    }
}
