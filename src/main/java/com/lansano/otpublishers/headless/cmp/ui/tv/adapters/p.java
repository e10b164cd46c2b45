package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.KeyEvent;
import android.view.View;

import unnamed.RecyclerViewHolder;

/**
 * The keys on a TV purpose filter row under the name the consent lists' adapter
 * (MultiTypeListAdapter) uses: the first commit's CheckBoxKeyListener (select toggles the check box).
 */
public final class p implements View.OnKeyListener {
    public final CheckBoxKeyListener listener;

    public p(RecyclerViewHolder holder, int mode) {
        this.listener = new CheckBoxKeyListener(holder, mode);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return listener.onKey(view, keyCode, event);
    }
}
