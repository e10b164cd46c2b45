/*
 * Adapts a differ-backed list to a RecyclerView and adds one footer row after the last item.
 * onAttachedToRecyclerView must run first, because it caches the LayoutInflater that
 * onCreateViewHolder needs; without it, holder creation throws. onCreateViewHolder inflates
 * ot_sdk_list_item, finds each required child view, wraps them in a binding, and passes that
 * binding with the adapter's constructor arguments into a t holder. onBindViewHolder reads
 * differ.currentList on every call. The position equal to the list size is the footer, which shows
 * only the powered-by text. Every other row shows a name, an optional description, and either a
 * switch or an always-active label.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.DiffListAdapter;
import unnamed.FragmentSeriesListBinding;
import unnamed.LabelValue;
import unnamed.RecyclerViewHolder;
import unnamed.UiProvider;
import unnamed.ViewFinder;

/**
 * The constructor arguments are stored unchanged and handed to every holder, so all rows share the
 * same configuration objects and listener.
 */
public final class u extends DiffListAdapter {
    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.k e;
    public final OTConfiguration f;
    public final String m;
    public final String n;
    public final String o;
    public final UiProvider p;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.c0 q;
    /**
     * Stays null until onAttachedToRecyclerView runs, and onCreateViewHolder throws if it is still
     * null.
     */
    public LayoutInflater r;

    public u(
            final com.lansano.otpublishers.headless.cmp.ui.datamodels.k sdkListData,
            final OTConfiguration otConfiguration,
            final String alwaysActiveLabel,
            final String consentLabel,
            final String sdkHeaderLabel,
            final UiProvider uiProvider,
            final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.c0 listener) {
        super(
                new v(0)
        );
        this.e = sdkListData;
        this.f = otConfiguration;
        this.m = alwaysActiveLabel;
        this.n = consentLabel;
        this.o = sdkHeaderLabel;
        this.p = uiProvider;
        this.q = listener;
    }

    // One extra row at the end for the footer.
    @Override
    public int getItemCount() {
        // With an empty list this returns 1, so the footer row still appears on its own.
        return this.differ.currentList.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(
            final RecyclerView recyclerView) {
        // Taken from the RecyclerView's own context so that inflated rows use that context's
        // resources and theme.
        final LayoutInflater layoutInflater = LayoutInflater.from(recyclerView.getContext());
        Checks.checkNotNullExpressionValue(layoutInflater, "from(...)");
        this.r = layoutInflater;
    }

    @Override
    public void onBindViewHolder(
            final RecyclerViewHolder recyclerViewHolder,
            final int position) {
        // The cast holds because onCreateViewHolder only ever returns t instances.
        final t itemViewHolder = (t) recyclerViewHolder;
        // getOrNull is used instead of a plain get because the footer position equals the list
        // size and has no backing element.
        final com.lansano.otpublishers.headless.cmp.ui.datamodels.i item =
                (com.lansano.otpublishers.headless.cmp.ui.datamodels.i) CollectionUtils.getOrNull(position, this.differ.currentList);

        // Example: with 3 items getItemCount is 4, positions 0 to 2 are items, and position 3 is
        // the footer.
        final boolean isFooter = position == this.differ.currentList.size();
        final com.lansano.otpublishers.headless.cmp.ui.datamodels.k data = itemViewHolder.v;
        final String alwaysActiveColor = itemViewHolder.z;
        final FragmentSeriesListBinding binding = itemViewHolder.u;

        final RelativeLayout itemLayout = (RelativeLayout) binding.itemLayout;
        final TextView nameText = (TextView) binding.sdkName;
        final TextView poweredByText = (TextView) binding.poweredByLogo;
        final TextView alwaysActiveText = (TextView) binding.alwaysActiveText;
        final SwitchCompat switchButton = (SwitchCompat) binding.switchButton;
        final View divider = binding.divider;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The footer hides the item layout and
        // divider and shows only the powered-by text, and regular rows do the reverse.
        itemLayout.setVisibility(isFooter ? 8 : 0);

        poweredByText.setVisibility(isFooter ? 0 : 8);

        divider.setVisibility(isFooter ? 8 : 0);

        // This branch also catches a non-footer position whose item is null. There hideControls is
        // false, so the switch and always-active text stay visible, while the powered-by text
        // stays hidden from the earlier step.
        if (isFooter || item == null) {
            final boolean hideControls = isFooter ? true : false;
            switchButton.setVisibility(hideControls ? 8 : 0);
            alwaysActiveText.setVisibility(hideControls ? 8 : 0);
            final com.lansano.otpublishers.headless.cmp.ui.uiproperty.k summaryProperties = data.p;
            // The powered-by text is styled from data.p's y property only when data.p is present
            // and its i flag is set. Otherwise it is hidden, even on the footer.
            if (summaryProperties != null && summaryProperties.i) {
                final LabelValue descriptionProperty = summaryProperties.y;
                Checks.checkNotNullExpressionValue(descriptionProperty, "getSummaryTitleDescriptionTextProperty(...)");
                poweredByText.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, (String) descriptionProperty.textColor));
                com.lansano.otpublishers.headless.Internal.Helper.b.c0(poweredByText,
                        ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) descriptionProperty.fontProperty).c);
                com.lansano.otpublishers.headless.Internal.Helper.b.C(poweredByText,
                        (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) descriptionProperty.fontProperty, itemViewHolder.w);
                // Alignment 6 is TEXT_ALIGNMENT_VIEW_END and 4 is TEXT_ALIGNMENT_CENTER, chosen by
                // the result of b.R on the view's context.
                poweredByText.setTextAlignment(com.lansano.otpublishers.headless.Internal.Helper.b.R(poweredByText.getContext()) ? 6 : 4);
            } else {
                poweredByText.setVisibility(8);
            }
        } else {
            final String description = item.c;
            nameText.setText(item.b);
            final LabelValue nameTextProperty = data.k;
            final String switchThumbColor = data.i;
            com.lansano.otpublishers.headless.Internal.Helper.b.z(nameText, nameTextProperty, null, itemViewHolder.w, false, 2);
            final TextView descriptionText = (TextView) binding.sdkDescription;
            int visibility;
            // The description is shown only when it is non-empty, is not the literal text "null",
            // and data.a is true. For example, a description of "null" leaves the view GONE.
            if (description != null
                    && !description.isEmpty()
                    && data.a
                    && !"null".equals(description)) {
                visibility = 0;
                com.lansano.otpublishers.headless.Internal.Helper.b.F(descriptionText, description);
            } else {
                visibility = 8;
            }
            descriptionText.setVisibility(visibility);
            com.lansano.otpublishers.headless.Internal.Helper.b.z(descriptionText, data.l, null, itemViewHolder.w, false, 2);

            switchButton.setOnCheckedChangeListener(null);
            switchButton.setContentDescription(data.j);

            // The new listener captures this holder and item, so toggles are reported against the
            // item bound at this moment, not an earlier one from a recycled view.
            switchButton.setOnCheckedChangeListener(
                    new s(
                    0,
                    itemViewHolder,
                    item
                    )
            );
            // Links the name text to the switch as its accessibility label.
            nameText.setLabelFor(R.id.switchButton);

            com.lansano.otpublishers.headless.Internal.Helper.b.v(divider, data.f);
            // The switch is made visible before the status checks below, so any path that returns
            // without hiding it leaves the switch showing.
            switchButton.setVisibility(View.VISIBLE);

            // Boolean.parseBoolean is true only for "true", ignoring case, so any other value of
            // the holder's x, null included, skips to hiding both the switch and the always-active
            // text.
            if (Boolean.parseBoolean(itemViewHolder.x)) {
                // The status is looked up from item.a. When it is null, the method returns with
                // the switch left visible and the always-active text as set earlier.
                final String statusValue = new com.lansano.otpublishers.headless.Internal.Helper.h(((RelativeLayout) binding.root).getContext(), 0).c(item.a);
                if (statusValue != null) {
                    int switchVisibility;
                    int alwaysActiveVisibility;
                    // A true result from the holder's B function for this status swaps the switch
                    // for the always-active label. A false result keeps the switch path.
                    if ((Boolean) itemViewHolder.B.invoke(statusValue)) {
                        switchVisibility = 8;
                        alwaysActiveVisibility = 0;
                    } else {
                        alwaysActiveText.setVisibility(8);
                        // A NoToggle item never gets a switch, so the switch is hidden and none of
                        // the ordinal handling below runs.
                        if (item.e == com.lansano.otpublishers.headless.cmp.ui.datamodels.j.NoToggle) {
                            switchButton.setVisibility(8);
                            return;
                        }
                        // Dispatch on item.d's ordinal. 0 checks the switch and tints it with
                        // data.g, 1 unchecks it and tints it with data.h, 2 hides it, and any
                        // other ordinal leaves the switch visible with its state untouched.
                        final int ordinal = item.d.ordinal();
                        if (ordinal == 0) {
                            switchButton.setChecked(true);
                            com.lansano.otpublishers.headless.Internal.Helper.b.G(switchButton, switchThumbColor, data.g);
                            return;
                        }
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                switchButton.setVisibility(8);
                            }
                            return;
                        }
                        switchButton.setChecked(false);
                        com.lansano.otpublishers.headless.Internal.Helper.b.G(switchButton, switchThumbColor, data.h);
                        return;
                    }
                    // Reached only in the always-active case: the switch goes GONE and the label
                    // becomes VISIBLE, taking the holder's y text and data.k's styling.
                    switchButton.setVisibility(switchVisibility);
                    alwaysActiveText.setVisibility(alwaysActiveVisibility);
                    alwaysActiveText.setText(itemViewHolder.y);
                    com.lansano.otpublishers.headless.Internal.Helper.b.z(alwaysActiveText, data.k, null, itemViewHolder.w, false, 2);
                    // The color override applies only to a non-empty value. Color.parseColor
                    // throws IllegalArgumentException for a string it cannot parse, such as a
                    // missing leading '#'.
                    if (alwaysActiveColor != null && !alwaysActiveColor.isEmpty()) {
                        alwaysActiveText.setTextColor(Color.parseColor(alwaysActiveColor));
                    }
                }
                return;
            }
            switchButton.setVisibility(8);
            alwaysActiveText.setVisibility(8);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(
            final ViewGroup viewGroup,
            final int viewType) {
        // Holders can only be created after onAttachedToRecyclerView has cached the inflater.
        final LayoutInflater inflater = this.r;
        if (inflater == null) {
            Checks.throwUninitializedPropertyAccess("inflater");
            throw null;
        }
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        final View itemView = inflater.inflate(R.layout.ot_sdk_list_item, viewGroup, false);
        // missingId always holds the ID of the lookup in progress, so a failed lookup reports
        // exactly that view. For example, if sdk_name is absent, the nested checks stop there with
        // missingId set to R.id.sdk_name.
        int missingId = R.id.alwaysActiveTextSdk;
        final TextView alwaysActiveText = (TextView) ViewFinder.findChildViewById(itemView, R.id.alwaysActiveTextSdk);
        if (alwaysActiveText != null) {
            missingId = R.id.item_layout;
            final RelativeLayout itemLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.item_layout);
            if (itemLayout != null) {
                missingId = R.id.ot_sdk_list_user_choice;
                final FrameLayout userChoice = (FrameLayout) ViewFinder.findChildViewById(itemView, R.id.ot_sdk_list_user_choice);
                if (userChoice != null) {
                    missingId = R.id.sdk_description;
                    final TextView descriptionText = (TextView) ViewFinder.findChildViewById(itemView, R.id.sdk_description);
                    if (descriptionText != null) {
                        // Assumes the layout's root view is a RelativeLayout; a different root
                        // type fails this cast with ClassCastException.
                        final RelativeLayout root = (RelativeLayout) itemView;
                        missingId = R.id.sdk_name;
                        final TextView nameText = (TextView) ViewFinder.findChildViewById(itemView, R.id.sdk_name);
                        if (nameText != null) {
                            missingId = R.id.switchButton;
                            final SwitchCompat switchButton = (SwitchCompat) ViewFinder.findChildViewById(itemView, R.id.switchButton);
                            if (switchButton != null) {
                                missingId = R.id.view3;
                                final View divider = ViewFinder.findChildViewById(itemView, R.id.view3);
                                if (divider != null) {
                                    missingId = R.id.view_powered_by_logo;
                                    final TextView poweredByLogo = (TextView) ViewFinder.findChildViewById(itemView, R.id.view_powered_by_logo);
                                    if (poweredByLogo != null) {
                                        return new t(
                                                new FragmentSeriesListBinding(
                                                        root,
                                                        alwaysActiveText,
                                                        itemLayout,
                                                        descriptionText,
                                                        nameText,
                                                        switchButton,
                                                        divider,
                                                        poweredByLogo
                                                ),
                                                this.e,
                                                this.f,
                                                this.m,
                                                this.n,
                                                this.o,
                                                this.p,
                                                this.q
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child lookups returned null; getResourceName turns
        // the recorded ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
