package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * A chip of a chip group (material's Chip) as the group's check handling keeps it: the group's
 * state listener (p) and the chip's own check listener (o). Material's ChipGroup does this itself;
 * nothing in the app makes such a chip.
 */
public class Chip extends com.google.android.material.chip.Chip {
    public CheckedStateListener p;
    public CompoundButton.OnCheckedChangeListener o;

    /**
     * With only this one-argument constructor, the chip can't be inflated from a layout file.
     */
    public Chip(Context context) {
        super(context);
    }
}
