package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.widget.Button;

/**
 * One button of the TV banner in the order it is laid out: the view with its configured position.
 */
public final class TvButtonItem {
    public final Button button;
    /**
     * Both fields are fixed once the item is made; moving a button needs a new item.
     */
    public final int position;

    public TvButtonItem(Button button, int position) {
        this.button = button;
        this.position = position;
    }
}
