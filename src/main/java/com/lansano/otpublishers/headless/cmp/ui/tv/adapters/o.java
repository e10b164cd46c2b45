package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.view.View;

import unnamed.RecyclerViewHolder;

/** The focus of a TV purpose filter row: the focused card is highlighted, the others show the list's background. */
public final class o implements View.OnFocusChangeListener {
    public final RecyclerViewHolder a;
    public final Object b;
    public final String c;
    public final int d;

    public o(RecyclerViewHolder holder, Object adapter, String backgroundColor, int mode) {
        this.a = holder;
        this.b = adapter;
        this.c = backgroundColor;
        this.d = mode;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.setBackgroundColor(hasFocus ? Color.LTGRAY : com.lansano.otpublishers.headless.Internal.Helper.b.a(Color.BLACK, c));
    }
}
