/*
 * Detaches the long-click behavior of a layout's end icon when the delegate is torn down, but only
 * for kind 0; every other kind returns without doing anything.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconAction extends IconDelegate {
    public final int kind;

    public ClearEndIconAction(final EndIconLayout layout, final int kind) {
        super(layout);
        this.kind = kind;
    }

    @Override
    public void tearDown() {
        switch (this.kind) {
            case 0: {
                final EndIconLayout layout = super.owner;
                layout.longClickListener = null;
                final CheckableImageButton button = layout.endIconView;
                button.setOnLongClickListener(null);
                // After clearing the listener on the button directly, null is also passed through
                // PropertyAccessor for the same button.
                PropertyAccessor.setLongClickListener(button, null);
                return;
            }
            default: {
                return;
            }
        }
    }
}
