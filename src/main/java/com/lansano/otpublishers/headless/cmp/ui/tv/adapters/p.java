package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.KeyEvent;
import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.helper.e;

import unnamed.RecyclerViewHolder;

/** The keys on a TV purpose filter row: select (23) toggles the row's check box. */
public final class p implements View.OnKeyListener {
    public final RecyclerViewHolder a;
    public final int b;

    public p(RecyclerViewHolder holder, int mode) {
        this.a = holder;
        this.b = mode;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (e.a(keyCode, event) != 23) {
            return false;
        }
        if (a instanceof q) {
            ((q) a).v.toggle();
        } else if (a instanceof v) {
            ((v) a).v.toggle();
        }
        return true;
    }
}
