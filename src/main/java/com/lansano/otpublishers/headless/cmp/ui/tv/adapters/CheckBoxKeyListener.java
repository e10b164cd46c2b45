/*
 * Toggles a purpose-filter row's check box when the key event maps to action 21. Type 0 serves
 * PurposeFilterViewHolder rows and any other type serves PurposeFilterItemHolder rows. Both
 * branches always return false, so the key is never consumed here and other handlers still see it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class CheckBoxKeyListener implements View.OnKeyListener {
    /**
     * 0 casts holder to PurposeFilterViewHolder and any other value casts it to
     * PurposeFilterItemHolder, so the holder and type passed to the constructor must match.
     */
    public final int type;
    public final RecyclerViewHolder holder;

    public CheckBoxKeyListener(RecyclerViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.type) {
            case 0:
                PurposeFilterViewHolder holder = (PurposeFilterViewHolder) this.holder;

                Checks.checkParameter(holder, "$holder");
                Checks.checkParameter(event, "event");
                if (com.lansano.otpublishers.headless.cmp.ui.helper.UiHelper.mapKeyEvent(keyCode, event) == 21) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    return false;
                }
                return false;
            default:
                PurposeFilterItemHolder holder2 = (PurposeFilterItemHolder) this.holder;

                Checks.checkParameter(holder2, "$holder");
                Checks.checkParameter(v, "v");

                Checks.checkNotNull(event);
                if (com.lansano.otpublishers.headless.cmp.ui.helper.UiHelper.mapKeyEvent(keyCode, event) == 21) {
                    Context context = v.getContext();
                    Checks.checkExpression(context, "getContext(...)");
                    // When DeviceUtils.shouldSkipToggle returns true for this context, the key
                    // leaves the check box unchanged, unlike the type 0 branch, which always
                    // toggles on action 21.
                    if (!com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils.shouldSkipToggle(context)) {
                        holder2.checkBox.setChecked(!holder2.checkBox.isChecked());
                    }
                }
                return false;
        }
    }
}
