package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.graphics.Color;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.i;

import java.util.ArrayList;

/**
 * A purpose picked or dropped in the SDK list's purpose filter: its id joins or leaves the picks
 * (the adapter's extra), and its check box takes the checked or unchecked colour.
 */
public final class w implements View.OnClickListener {
    public final MultiTypeListAdapter a;
    public final x b;
    public final String c;
    public final String d;
    public final String e;

    public w(MultiTypeListAdapter adapter, x holder, String checkedColor, String uncheckedColor, String purposeId) {
        this.a = adapter;
        this.b = holder;
        this.c = checkedColor;
        this.d = uncheckedColor;
        this.e = purposeId;
    }

    @Override
    public void onClick(View view) {
        // The adapter's extra must be an ArrayList of purpose ids. That shared list is changed in
        // place, so the adapter sees the picks without a copy.
        ArrayList picked = (ArrayList) a.extra;
        boolean checked = b.v.isChecked();
        if (checked) {
            // Each id is kept once, so checking a box again adds no duplicate.
            if (!picked.contains(e)) {
                picked.add(e);
            }
        } else {
            // Removing an id that was never picked leaves the list as it is.
            picked.remove(e);
        }
        // Both colours must be strings that Color.parseColor accepts, such as "#RRGGBB".
        i.H(b.v, Color.parseColor(c), Color.parseColor(d));
    }
}
