package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;

/**
 * The focus of a TV purpose filter row under the name the consent lists' adapter
 * (MultiTypeListAdapter) uses: the first commit's FocusChangeListener.
 */
public final class o implements View.OnFocusChangeListener {
    public final FocusChangeListener listener;

    /**
     * adapter must be a MultiTypeListAdapter; any other type makes the cast throw a
     * ClassCastException.
     */
    public o(Object holder, Object adapter, String backgroundColor, int mode) {
        this.listener = new FocusChangeListener(holder, adapter, backgroundColor, mode);
        // A focused row takes the colours of the screens' focused buttons (the confirm button's).
        Object properties = ((MultiTypeListAdapter) adapter).uiProperties;
        // Fills in focusedItemProperty only when it is unset, so a focused colour that is already
        // set is kept.
        if (properties instanceof ButtonUiProperties && ((ButtonUiProperties) properties).focusedItemProperty == null) {
            ((ButtonUiProperties) properties).focusedItemProperty = ((ButtonUiProperties) properties).savePreferences;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(view, hasFocus);
    }
}
