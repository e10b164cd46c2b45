package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;

import java.util.HashMap;

/** A purpose picked or dropped in a TV purpose filter (a map of picked ids to their types). */
public final class u implements CompoundButton.OnCheckedChangeListener {
    public final v a;
    public final MultiTypeListAdapter b;
    public final String c;
    public final String d;

    public u(v holder, MultiTypeListAdapter adapter, String purposeId, String type) {
        this.a = holder;
        this.b = adapter;
        this.c = purposeId;
        this.d = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        HashMap picked = (HashMap) b.state;
        if (checked) {
            picked.put(c, d);
        } else {
            picked.remove(c);
        }
    }
}
