package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;

/** A row of the TV SDK list (GroupViewHolder3): the SDK's name and the layout that shows focus and selection. */
public final class SdkItemViewHolder extends GroupViewHolder3 {
    public final LinearLayout itemLayout;

    public SdkItemViewHolder(View view) {
        super(view);
        // The same view as groupLayout, under a second name.
        this.itemLayout = groupLayout;
    }
}
