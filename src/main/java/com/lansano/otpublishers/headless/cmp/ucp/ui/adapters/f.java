package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.e;

/**
 * An option picked in a purpose's options list (h): mode 0 its radio button (the only option of
 * its preference given), mode 1 its check box (given or refused as checked).
 */
public final class f implements View.OnClickListener {
    public final g a;
    public final h b;
    public final int c;
    public final int d;

    public f(g holder, h adapter, int position, int mode) {
        this.a = holder;
        this.b = adapter;
        this.c = position;
        this.d = mode;
    }

    @Override
    public void onClick(View view) {
        e option = b.d.get(c);
        // Mode 1 uses check boxes. Only this option changes, to the check box's state, passed as
        // purpose id (f) and option id (a).
        if (d == 1) {
            b.m.updateOptionConsent(option.f, option.a, a.u.isChecked());
            return;
        }
        // Mode 0 remembers the picked position. It then sets every option in the list, giving only
        // the one at c, so exactly one stays given.
        b.o = c;
        for (int index = 0; index < b.d.size(); index++) {
            e other = b.d.get(index);
            b.m.updateOptionConsent(other.f, other.a, index == c);
        }
        // Rebinds every row, because all the options' states may have changed.
        b.notifyDataSetChanged();
    }
}
