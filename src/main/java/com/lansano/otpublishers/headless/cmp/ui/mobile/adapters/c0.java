/*
 * Diff-based adapter for a vendor list: each vendor item becomes a row with a name, an icon, a
 * divider and an optional switch, and one extra row after the vendors shows a summary text. The
 * inflater is cached when the adapter attaches to a RecyclerView, so onCreateViewHolder works only
 * after that. Each holder receives the list data, configuration, toggle flag and callbacks, and
 * onBindViewHolder reads styling from the holder's list data and sets the switch from the item's
 * state.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.viz.wsj.android.R;

import java.util.List;

import unnamed.Checks;
import unnamed.ClickActionListener;
import unnamed.CollectionUtils;
import unnamed.DiffListAdapter;
import unnamed.LabelValue;
import unnamed.RecyclerViewHolder;
import unnamed.ViewUtils;

public final class c0 extends DiffListAdapter {

    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.o e_2;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a o;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b n;
    public final boolean m;
    public final OTConfiguration f;
    /**
     * Set in onAttachedToRecyclerView and null until then.
     */
    public LayoutInflater p;

    public c0(
            com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData,
            OTConfiguration otConfig,
            boolean showToggle,
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b onItemToggleCheckedChange,
            com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a onItemClicked
    ) {
        super(new v(1));
        Checks.checkNotNullParameter(vendorListData, "vendorListData");
        this.e_2 = vendorListData;
        this.f = otConfig;
        this.m = showToggle;
        this.n = onItemToggleCheckedChange;
        this.o = onItemClicked;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        Checks.checkNotNullExpressionValue(inflater, "from(...)");
        p = inflater;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = p;
        if (layoutInflater != null) {
            return new b0(
                    com.lansano.otpublishers.headless.databinding.e.a(layoutInflater, viewGroup),
                    e_2,
                    f,
                    m,
                    n,
                    o
            );
        }
        // Creating a holder before attachment ends here with an exception.
        Checks.throwUninitializedPropertyAccessException("inflater");
        throw null;
    }

    // One extra row after the vendors holds the summary text.
    @Override
    public final int getItemCount() {
        return 1 + (differ.currentList).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        b0 vendorListViewHolder = (b0) viewHolder;
        List currentList = differ.currentList;
        Checks.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // getOrNull returns null at the extra position instead of throwing: with three vendors,
        // positions 0 to 2 get items and position 3 gets null.
        com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) CollectionUtils.getOrNull(i, currentList);
        boolean isIllustrationItem = i == differ.currentList.size();
        final com.lansano.otpublishers.headless.cmp.ui.datamodels.o listData = vendorListViewHolder.v;
        com.lansano.otpublishers.headless.databinding.e vendorItemBinding = vendorListViewHolder.u;
        View itemLayout = vendorItemBinding.g;
        ImageView imageView = vendorItemBinding.b;
        TextView summaryView = vendorItemBinding.f;
        SwitchCompat switchCompat = vendorItemBinding.c;
        View dividerView = vendorItemBinding.e;
        TextView nameView = vendorItemBinding.d;
        // Vendor rows and their dividers share one visibility value, while the summary view gets
        // the other.
        int visibility = !isIllustrationItem ? 0 : 8;
        itemLayout.setVisibility(visibility);
        dividerView.setVisibility(visibility);
        // The switch shows only on vendor rows, and only when showToggle was passed as true.
        switchCompat.setVisibility(!isIllustrationItem && vendorListViewHolder.x ? 0 : 8);
        summaryView.setVisibility(isIllustrationItem ? 0 : 8);
        // The summary row, or any position without an item, renders the summary text and returns
        // before vendor binding.
        if (isIllustrationItem || vendorListItem == null) {
            com.lansano.otpublishers.headless.cmp.ui.uiproperty.k buttonUiProperties = listData.w;
            // When the summary flag i is false, the summary view stays hidden.
            if (!buttonUiProperties.i) {
                summaryView.setVisibility(8);
                return;
            }
            LabelValue titleDescription = buttonUiProperties.y;
            Checks.checkNotNullExpressionValue(titleDescription, "getSummaryTitleDescriptionTextProperty(...)");
            summaryView.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, (String) titleDescription.textColor));
            com.lansano.otpublishers.headless.Internal.Helper.b.c0(summaryView, ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) titleDescription.fontProperty).c);
            com.lansano.otpublishers.headless.Internal.Helper.b.C(summaryView, (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) titleDescription.fontProperty, vendorListViewHolder.w);

            final boolean isRtl = com.lansano.otpublishers.headless.Internal.Helper.b.R(summaryView.getContext());

            // The result of b.R picks alignment 6 when true and 4 when false.
            summaryView.setTextAlignment(isRtl ? 6 : 4);
            return;
        }
        String delegateText = null;

        imageView.setVisibility(View.VISIBLE);
        nameView.setText(vendorListItem.b);
        nameView.setLabelFor(R.id.switchButton);
        itemLayout.setOnClickListener(null);
        // The click listener receives this holder and this row's item.
        itemLayout.setOnClickListener(new ClickActionListener(20, vendorListViewHolder, vendorListItem));
        String itemDescription = listData != null ? listData.w.w : null;
        if (!(itemDescription == null || itemDescription.length() == 0)) {
            if (listData != null) {
                delegateText = listData.w.w;
            }
            // The delegate is attached only when listData.w.w is non-empty, and it carries that
            // text.
            ViewUtils.setAccessibilityDelegate(itemLayout, new com.lansano.otpublishers.headless.cmp.ui.extensions.d(delegateText, 1));
        }
        com.lansano.otpublishers.headless.Internal.Helper.b.z(nameView, listData.k, null, vendorListViewHolder.w, false, 2);
        String iconColor = listData.x;
        if (!(iconColor == null || iconColor.length() == 0)) {
            imageView.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
        }
        com.lansano.otpublishers.headless.Internal.Helper.b.v(dividerView, listData.e);
        // The listener is removed before setChecked below so that programmatic state changes do
        // not reach the toggle callback; it is attached again once the state is set.
        switchCompat.setOnCheckedChangeListener(null);
        // Visibility, enabled state and opacity are reset because a recycled holder may still
        // carry a hidden, disabled or half-transparent switch from an earlier item.
        switchCompat.setVisibility(View.VISIBLE);
        switchCompat.setEnabled(true);
        switchCompat.setAlpha(1.0f);
        // Each ordinal maps to a switch state: 0 on, 1 off, 2 hidden, 3 on and locked at half
        // opacity. Any other ordinal leaves the checked state as it was.
        switch (vendorListItem.c.ordinal()) {
            case 0:
                switchCompat.setChecked(true);
                vendorListViewHolder.s(true);
                break;
            case 1:
                switchCompat.setChecked(false);
                vendorListViewHolder.s(false);
                break;
            case 2:
                switchCompat.setVisibility(8);
                break;
            case 3:
                switchCompat.setChecked(true);
                vendorListViewHolder.s(true);
                switchCompat.setEnabled(false);
                switchCompat.setAlpha(0.5f);
                break;
        }
        // The new listener receives this holder and item, and is added only after the switch state
        // is final.
        switchCompat.setOnCheckedChangeListener(new s(2, vendorListViewHolder, vendorListItem));
        switchCompat.setContentDescription(listData.r);
    }
}
