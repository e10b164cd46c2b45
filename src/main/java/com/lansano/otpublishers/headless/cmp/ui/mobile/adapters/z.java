/*
 * Feeds a vendor list into a RecyclerView, with one row per vendor entry plus a trailing footer
 * row. The constant e_2, set to 0 or 1 by the choice of constructor, picks between two row layouts
 * and holder types, y or d0, and every override branches on it. onAttachedToRecyclerView must run
 * before onCreateViewHolder, because row creation uses the LayoutInflater it stores. Binding reads
 * the entry from the differ's current list. A real entry gets a vendor name, styling and a consent
 * switch, while the footer gets only a text styled from the shared vendor list data.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.viz.wsj.android.R;

import java.util.List;

import unnamed.AsyncDiffer;
import unnamed.Checks;
import unnamed.ClickActionListener;
import unnamed.CollectionUtils;
import unnamed.FragmentSeriesListBinding;
import unnamed.LabelValue;
import unnamed.ListAdapterBase;
import unnamed.RecyclerViewHolder;
import unnamed.ValueBase;
import unnamed.ViewBindingUtils;
import unnamed.ViewUtils;

/**
 * The vendor list data, configuration and two listeners are handed to every holder this adapter
 * creates, so all rows share them.
 */
public final class z extends ListAdapterBase {
    /**
     * Stored only by onAttachedToRecyclerView; until then it is null and onCreateViewHolder
     * throws.
     */
    public LayoutInflater n;
    /**
     * 0 selects the y holder with the ot_vendors_list_item layout, 1 selects d0 with the binding
     * built by databinding.e; it never changes after construction.
     */
    public final int e_2;
    /**
     * Shared styling and text source for every row, including the footer; the constructor rejects
     * null.
     */
    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.o f;
    public final OTConfiguration m;
    /**
     * Typed as ValueBase but cast back to fragments.b when holders are created, so only that type
     * may be stored here.
     */
    public final ValueBase o;
    /**
     * Likewise cast back to fragments.a when holders are created.
     */
    public final ValueBase p;

    /**
     * Builds the mode-0 adapter; the v(1) callback makes the differ compare vendor entries of type
     * m.
     */
    public z(com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData, OTConfiguration oTConfiguration, com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b itemToggleListener, com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a vendorsListHandler) {
        super(new v(1));
        this.e_2 = 0;
        Checks.checkNotNullParameter(vendorListData, "vendorListData");
        this.f = vendorListData;
        this.m = oTConfiguration;
        this.o = itemToggleListener;
        this.p = vendorsListHandler;
    }

    // One extra row at the end holds the footer.
    @Override
    public final int getItemCount() {
        switch (this.e_2) {
            case 0:
                // Example: with three vendors in the current list the count is 4, and position 3
                // is the footer; an empty list still yields one row, the footer.
                return this.differ.currentList.size() + 1;
            default:
                return this.differ.currentList.size() + 1;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.e_2) {
            case 0:
                // The inflater is taken from the RecyclerView's context here, which is why row
                // creation depends on this call happening first.
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                Checks.checkNotNullExpressionValue(from, "from(...)");
                this.n = from;
                return;
            default:
                LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
                Checks.checkNotNullExpressionValue(from2, "from(...)");
                this.n = from2;
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        int visibility;
        boolean isFooter;
        switch (this.e_2) {
            case 0:
                y vendorViewHolder = (y) recyclerViewHolder;
                AsyncDiffer asyncDiffer = this.differ;
                List currentList = asyncDiffer.currentList;
                Checks.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // The footer position equals the list size, one past the last entry, so there is
                // no entry to read there; the null check further down covers that case.
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) CollectionUtils.getOrNull(i, currentList);
                if (i == asyncDiffer.currentList.size()) {
                    isFooter = true;
                } else {
                    isFooter = false;
                }
                com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData2 = vendorViewHolder.v;
                FragmentSeriesListBinding fragmentSeriesListBinding = vendorViewHolder.u;
                RelativeLayout relativeLayout = (RelativeLayout) fragmentSeriesListBinding.vlItems;
                TextView textView = (TextView) fragmentSeriesListBinding.poweredByLogo;
                SwitchCompat switchCompat = (SwitchCompat) fragmentSeriesListBinding.legitIntSwitch;
                View view = fragmentSeriesListBinding.dividerView;
                TextView textView2 = (TextView) fragmentSeriesListBinding.vendorName;
                SwitchCompat switchCompat2 = (SwitchCompat) fragmentSeriesListBinding.switchButton;
                // Footer rows hide the vendor row parts with GONE (8), and item rows show them
                // with VISIBLE (0); the footer text gets the opposite value.
                if (isFooter) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                // Every part is reset on each bind because holders are recycled, so a holder that
                // last showed the footer gets its vendor parts back, and vice versa.
                relativeLayout.setVisibility(visibility);
                view.setVisibility(visibility);
                switchCompat.setVisibility(visibility);
                switchCompat2.setVisibility(visibility);
                textView.setVisibility(isFooter ? 0 : 8);
                // If the entry is missing at a non-footer position, control falls through to the
                // footer styling below.
                if (!isFooter && vendorListItem != null) {
                    textView2.setText(vendorListItem.b);
                    textView2.setLabelFor(R.id.switchButton);
                    // The second switch is made visible above and hidden here, so item rows in
                    // this layout show only the legitIntSwitch switch.
                    switchCompat2.setVisibility(8);
                    relativeLayout.setOnClickListener(null);
                    // The new listener captures this holder and this entry, so a click reports the
                    // entry now shown rather than one bound earlier.
                    relativeLayout.setOnClickListener(new ClickActionListener(19, vendorViewHolder, vendorListItem));
                    // A link delegate wrapping the configured text is attached only when that text
                    // is non-empty; missing data or empty text leaves the row without one.
                    String linkText = vendorListData2 != null ? vendorListData2.w.w : null;
                    if (linkText != null && linkText.length() != 0) {
                        String linkText2 = vendorListData2 != null ? vendorListData2.w.w : null;
                        ViewUtils.setLinkDelegate(relativeLayout, new com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkText2, 1));
                    }
                    com.lansano.otpublishers.headless.Internal.Helper.b.z(textView2, vendorListData2.k, null, vendorViewHolder.w, false, 2);
                    ImageView imageView = (ImageView) fragmentSeriesListBinding.showMore;
                    String str = vendorListData2.x;
                    // An empty or missing color string leaves the show-more image tint unchanged;
                    // a non-empty one is parsed by Color.parseColor, which throws
                    // IllegalArgumentException on an unknown format.
                    if (str != null && str.length() != 0) {
                        imageView.setColorFilter(Color.parseColor(str), PorterDuff.Mode.SRC_IN);
                    }
                    com.lansano.otpublishers.headless.Internal.Helper.b.v(view, vendorListData2.e);
                    // Detaching the listener before setChecked keeps the programmatic state change
                    // from firing the previous entry's listener and reporting a toggle the user
                    // never made.
                    switchCompat.setOnCheckedChangeListener(null);
                    // Ordinals 0 and 3 set the switch on and 1 sets it off, each passing the same
                    // boolean to the holder's s; ordinal 2 hides the switch, and any other ordinal
                    // leaves it as it was.
                    int ordinal = vendorListItem.c.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    switchCompat.setChecked(true);
                                    vendorViewHolder.s(true);
                                }
                            } else {
                                switchCompat.setVisibility(8);
                            }
                        } else {
                            switchCompat.setChecked(false);
                            vendorViewHolder.s(false);
                        }
                    } else {
                        switchCompat.setChecked(true);
                        vendorViewHolder.s(true);
                    }
                    // Reattached only after the state is set, so later changes come from the user;
                    // the listener gets mode 1 here and mode 3 in the d0 branch, along with this
                    // holder and entry.
                    switchCompat.setOnCheckedChangeListener(new s(1, vendorViewHolder, vendorListItem));
                    switchCompat.setContentDescription(vendorListData2.r);
                    return;
                }
                // Footer path: flag i of the button UI properties decides whether the footer text
                // shows at all.
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.k buttonUiProperties = vendorListData2.w;
                if (!buttonUiProperties.i) {
                    textView.setVisibility(8);
                    return;
                }
                LabelValue labelValue = buttonUiProperties.y;
                Checks.checkNotNullExpressionValue(labelValue, "getSummaryTitleDescriptionTextProperty(...)");
                // The color comes from helper b.a, given a fixed int and the label's configured
                // value string; the d0 branch passes a different fixed int.
                textView.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-12303292, (String) labelValue.value));
                com.lansano.otpublishers.headless.Internal.Helper.b.c0(textView, ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) labelValue.style).c);
                com.lansano.otpublishers.headless.Internal.Helper.b.C(textView, (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) labelValue.style, vendorViewHolder.w);
                // 6 and 4 are View.TEXT_ALIGNMENT_VIEW_END and TEXT_ALIGNMENT_CENTER; the boolean
                // b.R returns for the view's context chooses between them.
                textView.setTextAlignment(com.lansano.otpublishers.headless.Internal.Helper.b.R(textView.getContext()) ? 6 : 4);
                return;
            default:
                // Mode 1 follows the same footer-detection and reset steps as mode 0, using the d0
                // holder and its binding.
                d0 vendorListViewHolder2 = (d0) recyclerViewHolder;
                AsyncDiffer asyncDiffer2 = this.differ;
                List currentList2 = asyncDiffer2.currentList;
                Checks.checkNotNullExpressionValue(currentList2, "getCurrentList(...)");
                com.lansano.otpublishers.headless.cmp.ui.datamodels.m vendorListItem2 = (com.lansano.otpublishers.headless.cmp.ui.datamodels.m) CollectionUtils.getOrNull(i, currentList2);
                if (i == asyncDiffer2.currentList.size()) {
                    isFooter = true;
                } else {
                    isFooter = false;
                }
                com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData3 = vendorListViewHolder2.v;
                com.lansano.otpublishers.headless.databinding.e vendorItemBinding = vendorListViewHolder2.u;
                View view2 = vendorItemBinding.g;
                ImageView imageView2 = vendorItemBinding.b;
                TextView textView3 = vendorItemBinding.f;
                SwitchCompat switchCompat3 = vendorItemBinding.c;
                View view3 = vendorItemBinding.e;
                TextView textView4 = vendorItemBinding.d;
                if (isFooter) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
                view2.setVisibility(visibility);
                view3.setVisibility(visibility);
                switchCompat3.setVisibility(visibility);
                textView3.setVisibility(isFooter ? 0 : 8);
                // Unlike mode 0, binding field b's image is made visible on each item bind, and no
                // second switch is hidden.
                if (!isFooter && vendorListItem2 != null) {
                    imageView2.setVisibility(0);
                    textView4.setText(vendorListItem2.b);
                    textView4.setLabelFor(R.id.switchButton);
                    view2.setOnClickListener(null);
                    view2.setOnClickListener(new ClickActionListener(21, vendorListViewHolder2, vendorListItem2));
                    // The link text comes from property Q's a() rather than from w.w; missing
                    // data, a missing property or empty text skips the delegate.
                    com.lansano.otpublishers.headless.cmp.ui.uiproperty.h linkProperty = vendorListData3 != null ? vendorListData3.w.Q : null;
                    String text = linkProperty != null ? linkProperty.a() : null;
                    if (text != null && text.length() != 0) {
                        com.lansano.otpublishers.headless.cmp.ui.uiproperty.h linkProperty2 = vendorListData3 != null ? vendorListData3.w.Q : null;
                        ViewUtils.setLinkDelegate(view2, new com.lansano.otpublishers.headless.cmp.ui.extensions.d(linkProperty2 != null ? linkProperty2.a() : null, 1));
                    }
                    com.lansano.otpublishers.headless.Internal.Helper.b.z(textView4, vendorListData3.k, null, vendorListViewHolder2.w, false, 2);
                    String str2 = vendorListData3.x;
                    if (str2 != null && str2.length() != 0) {
                        imageView2.setColorFilter(Color.parseColor(str2), PorterDuff.Mode.SRC_IN);
                    }
                    com.lansano.otpublishers.headless.Internal.Helper.b.v(view3, vendorListData3.e);
                    switchCompat3.setOnCheckedChangeListener(null);
                    // Only ordinal 0 (on) and ordinal 1 (off) set the switch here; other ordinals,
                    // including 2, which hides the switch in mode 0, leave it as the view already
                    // had it.
                    int ordinal2 = vendorListItem2.c.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            switchCompat3.setChecked(false);
                            vendorListViewHolder2.s(false);
                        }
                    } else {
                        switchCompat3.setChecked(true);
                        vendorListViewHolder2.s(true);
                    }
                    switchCompat3.setOnCheckedChangeListener(new s(3, vendorListViewHolder2, vendorListItem2));
                    switchCompat3.setContentDescription(vendorListData3.r);
                    return;
                }
                // The footer gets the same flag check and label styling as in mode 0.
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.k buttonUiProperties2 = vendorListData3.w;
                if (!buttonUiProperties2.i) {
                    textView3.setVisibility(8);
                    return;
                }
                LabelValue labelValue2 = buttonUiProperties2.y;
                Checks.checkNotNullExpressionValue(labelValue2, "getSummaryTitleDescriptionTextProperty(...)");
                textView3.setTextColor(com.lansano.otpublishers.headless.Internal.Helper.b.a(-7829368, (String) labelValue2.value));
                com.lansano.otpublishers.headless.Internal.Helper.b.c0(textView3, ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) labelValue2.style).c);
                com.lansano.otpublishers.headless.Internal.Helper.b.C(textView3, (com.lansano.otpublishers.headless.cmp.ui.uiproperty.f) labelValue2.style, vendorListViewHolder2.w);
                textView3.setTextAlignment(com.lansano.otpublishers.headless.Internal.Helper.b.R(textView3.getContext()) ? 6 : 4);
                return;
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.e_2) {
            case 0:
                // If onAttachedToRecyclerView has not yet stored the inflater, this throws through
                // Checks.
                LayoutInflater layoutInflater = this.n;
                if (layoutInflater == null) {
                    Checks.throwUninitializedPropertyAccessException("inflater");
                    throw null;
                }
                // The row is inflated without attaching it to the parent, because the RecyclerView
                // adds rows itself.
                View inflate = layoutInflater.inflate(R.layout.ot_vendors_list_item, viewGroup, false);
                // i2 always holds the id currently being looked up, so a failed lookup leaves it
                // naming the first missing view. Example: if show_more is absent, i2 is
                // R.id.show_more when the chain stops.
                int i2 = R.id.legit_int_switchButton;
                SwitchCompat switchCompat = (SwitchCompat) ViewBindingUtils.findView(inflate, R.id.legit_int_switchButton);
                if (switchCompat != null) {
                    i2 = R.id.show_more;
                    ImageView imageView = (ImageView) ViewBindingUtils.findView(inflate, R.id.show_more);
                    if (imageView != null) {
                        i2 = R.id.switchButton;
                        SwitchCompat switchCompat2 = (SwitchCompat) ViewBindingUtils.findView(inflate, R.id.switchButton);
                        if (switchCompat2 != null) {
                            i2 = R.id.vendor_name;
                            TextView textView = (TextView) ViewBindingUtils.findView(inflate, R.id.vendor_name);
                            if (textView != null) {
                                i2 = R.id.vendors_privacy_notice;
                                TextView textView2 = (TextView) ViewBindingUtils.findView(inflate, R.id.vendors_privacy_notice);
                                if (textView2 != null) {
                                    i2 = R.id.view3;
                                    View findView = ViewBindingUtils.findView(inflate, R.id.view3);
                                    if (findView != null) {
                                        i2 = R.id.view_powered_by_logo;
                                        TextView textView3 = (TextView) ViewBindingUtils.findView(inflate, R.id.view_powered_by_logo);
                                        if (textView3 != null) {
                                            i2 = R.id.vl_items;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindingUtils.findView(inflate, R.id.vl_items);
                                            if (relativeLayout != null) {
                                                // The root is cast to RelativeLayout, so the
                                                // layout's root must be one or the cast throws
                                                // ClassCastException.
                                                FragmentSeriesListBinding fragmentSeriesListBinding = new FragmentSeriesListBinding((RelativeLayout) inflate, switchCompat, imageView, switchCompat2, textView, findView, textView3, relativeLayout);
                                                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b itemToggleListener = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b) this.o;
                                                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a vendorsListHandler = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a) this.p;
                                                com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData2 = this.f;
                                                OTConfiguration oTConfiguration = this.m;
                                                return new y(fragmentSeriesListBinding, vendorListData2, oTConfiguration, itemToggleListener, vendorsListHandler);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required view is missing; the message carries the resource name
                // of i2.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                LayoutInflater layoutInflater2 = this.n;
                if (layoutInflater2 != null) {
                    // In mode 1, inflation and view lookup are left to databinding.e.a, which is
                    // given the stored inflater and the parent.
                    return new d0(com.lansano.otpublishers.headless.databinding.e.a(layoutInflater2, viewGroup), this.f, this.m, (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b) this.o, (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a) this.p);
                }
                Checks.throwUninitializedPropertyAccessException("inflater");
                throw null;
        }
    }

    /**
     * The byte argument only selects this overload and its value is never read; the adapter gets
     * mode 1 and the d0 holders.
     */
    public z(com.lansano.otpublishers.headless.cmp.ui.datamodels.o vendorListData, OTConfiguration oTConfiguration, com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.b itemToggleListener, com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a vendorsListHandler, byte b) {
        super(new v(1));
        this.e_2 = 1;
        Checks.checkNotNullParameter(vendorListData, "vendorListData");
        this.f = vendorListData;
        this.m = oTConfiguration;
        this.o = itemToggleListener;
        this.p = vendorsListHandler;
    }
}
