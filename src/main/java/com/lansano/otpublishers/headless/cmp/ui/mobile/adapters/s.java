package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.widget.CompoundButton;

/**
 * The switch of an SDK list row (kind 0): tells the list that the SDK was given or refused and
 * colours the switch for its new state.
 */
public final class s implements CompoundButton.OnCheckedChangeListener {
    public final int a;
    public final t b;
    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.i c;

    public s(int kind, t holder, com.lansano.otpublishers.headless.cmp.ui.datamodels.i item) {
        a = kind;
        b = holder;
        c = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        com.lansano.otpublishers.headless.cmp.ui.datamodels.k data = b.v;
        b.q.a(c.a, checked);
        if (button instanceof androidx.appcompat.widget.SwitchCompat) {
            com.lansano.otpublishers.headless.Internal.Helper.b.G((androidx.appcompat.widget.SwitchCompat) button, data.i, checked ? data.g : data.h);
        }
    }
}
