/*
 * Keeps the adapter's shared list of picked purpose ids in step with a check box: checking adds
 * this listener's id c, and unchecking removes it.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.widget.CompoundButton;

import java.util.ArrayList;

/** A purpose picked or dropped in a TV purpose filter (a list of picked ids). */
public final class j implements CompoundButton.OnCheckedChangeListener {
    public final com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q a;
    public final MultiTypeListAdapter b;
    public final String c;
    public final int d;

    public j(com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q holder, MultiTypeListAdapter adapter, String purposeId, int mode) {
        this.a = holder;
        this.b = adapter;
        this.c = purposeId;
        this.d = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ArrayList picked = (ArrayList) b.state;
        if (checked) {
            // The contains check keeps the id from appearing twice when the box is checked again,
            // so one remove is enough to clear it.
            if (!picked.contains(c)) {
                picked.add(c);
            }
        } else {
            // As c is a String, this is remove(Object): it drops the id and does nothing when the
            // id is absent.
            picked.remove(c);
        }
    }
}
