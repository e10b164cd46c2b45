package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorsListFragment;

/**
 * The switches of the consent lists, by kind: an SDK list row's (0, holder t), a vendor list
 * row's (1 for z's IAB rows, holder y; 2 for c0's general rows, holder b0; 3 for z's Google rows,
 * holder d0), each telling its list that the item was given or refused and colouring the switch
 * for its new state, and the vendor list's switch for all (5), coloured for its state.
 */
public final class s implements CompoundButton.OnCheckedChangeListener {
    public final int a;
    public final Object b;
    public final Object c;

    public s(int kind, Object holder, Object item) {
        a = kind;
        b = holder;
        c = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 to 3 falls to the default branch, which treats the holder as the
        // vendor list fragment and the item as its VendorListData.
        switch (a) {
            case 0: {
                t holder = (t) b;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.i item = (com.lansano.otpublishers.headless.cmp.ui.datamodels.i) c;
                com.lansano.otpublishers.headless.cmp.ui.datamodels.k data = holder.v;
                // The list is told of the change before the switch is recoloured, so the colour
                // follows the state the list already holds.
                holder.q.a(item.a, checked);
                // Only a SwitchCompat gets the colours. Any other CompoundButton is still reported
                // but keeps its look.
                if (button instanceof SwitchCompat) {
                    com.lansano.otpublishers.headless.Internal.Helper.b.G((SwitchCompat) button, data.i, checked ? data.g : data.h);
                }
                return;
            }
            case 1: {
                y holder = (y) b;
                holder.x.invoke(((com.lansano.otpublishers.headless.cmp.ui.datamodels.m) c).a, checked);
                // The row's own s() recolours the switch after the list's callback has run. The
                // same order holds for kinds 2 and 3.
                holder.s(checked);
                return;
            }
            case 2: {
                b0 holder = (b0) b;
                holder.y.invoke(((com.lansano.otpublishers.headless.cmp.ui.datamodels.m) c).a, checked);
                holder.s(checked);
                return;
            }
            case 3: {
                d0 holder = (d0) b;
                holder.x.invoke(((com.lansano.otpublishers.headless.cmp.ui.datamodels.m) c).a, checked);
                holder.s(checked);
                return;
            }
            default: {
                VendorsListFragment fragment = (VendorsListFragment) b;
                VendorListData data = (VendorListData) c;
                // Unlike kind 0, the button is cast to SwitchCompat without a check, so only a
                // SwitchCompat may carry this listener.
                fragment.getUiHelper().applySwitchStyle(button.getContext(), (SwitchCompat) button, data.switchOnColor, data.switchOffColor);
            }
        }
    }
}
