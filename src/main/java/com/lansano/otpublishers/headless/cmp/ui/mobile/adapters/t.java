package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

import kotlin.jvm.functions.Function1;

import unnamed.FragmentSeriesListBinding;
import unnamed.RecyclerViewHolder;
import unnamed.UiProvider;

/**
 * A row of the SDK list (adapter u): u its views, v the list's look, w what the app set for the
 * consent screens, x "true" when rows offer a switch, y the "always active" text and z its colour,
 * B whether a purpose group of the given id is always active, q told of a switch.
 */
public final class t extends RecyclerViewHolder {
    public final FragmentSeriesListBinding u;
    public final com.lansano.otpublishers.headless.cmp.ui.datamodels.k v;
    public final OTConfiguration w;
    public final String x;
    public final String y;
    public final String z;
    public final UiProvider A;
    public final com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.c0 q;
    public final Function1<String, Boolean> B;

    public t(FragmentSeriesListBinding binding, com.lansano.otpublishers.headless.cmp.ui.datamodels.k data, OTConfiguration configuration,
             String alwaysActiveLabel, String showToggles, String alwaysActiveColor, UiProvider uiProvider,
             com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.c0 listener) {
        super(binding.getRoot());
        u = binding;
        v = data;
        w = configuration;
        // The constructor takes the label before the toggle flag, but stores them in y and x. Keep
        // that crossing in mind when reordering arguments.
        y = alwaysActiveLabel;
        x = showToggles;
        z = alwaysActiveColor;
        A = uiProvider;
        q = listener;
        // The context is taken once, from the row's root view. B then runs the lookup afresh for
        // every group id it is asked about.
        Context context = binding.getRoot().getContext();
        B = groupId -> com.lansano.otpublishers.headless.Internal.Helper.h.isAlwaysActive(context, groupId);
    }
}
