package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;

/**
 * A purpose picked or dropped in a TV purpose filter (a map of picked ids to their types) under
 * the name the consent lists' adapter (MultiTypeListAdapter) uses: the first commit's
 * PurposeCheckListener.
 */
public final class u implements CompoundButton.OnCheckedChangeListener {
    public final PurposeCheckListener listener;

    public u(v holder, MultiTypeListAdapter adapter, String purposeId, String type) {
        this.listener = new PurposeCheckListener(holder, adapter, purposeId, type);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onCheckedChanged(button, checked);
    }
}
