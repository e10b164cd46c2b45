/*
 * Reacts to tab selection changes in CmpTabFragment by repainting tab backgrounds and switching
 * content. Selecting a tab gives its button in tabContainer the ot_tab_button_bg drawable tinted
 * with selectedTint, then routes on the tab's tag to one of the fragment's three show methods.
 * Unselecting gives the same drawable with tint 0, and reselecting does nothing beyond the null
 * check. The container's child at a tab's position must be that tab's button.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.DrawableLoader;
import unnamed.MangaSource;
import unnamed.Tab;

public final class TabSelectionListener
        implements MangaSource {
    public final CmpTabFragment owner;
    public final VendorListData item;
    public final int selectedTint;
    public final ViewGroup tabContainer;

    public TabSelectionListener(CmpTabFragment owner, VendorListData item, int selectedTint,
                                ViewGroup tabContainer) {
        super();
        this.owner = owner;
        this.item = item;
        this.selectedTint = selectedTint;
        this.tabContainer = tabContainer;
    }

    @Override
    public final void onTabUnselected(Tab tab) {
        Checks.checkNotNullParameter(tab, "tab");
        Context ctx = this.owner.getHostContext();
        if (ctx != null) {
            Drawable background = DrawableLoader.getDrawable(ctx, R.drawable.ot_tab_button_bg);
            Drawable tab_button;
            if (background != null) {
                // mutate() gives this tab its own drawable state, so tinting it does not also tint
                // other tabs that use the same resource.
                tab_button = background.mutate();
            } else {
                tab_button = null;
            }

            if (tab_button != null) {
                tab_button.setTint(0);
            }

            int position = tab.position;
            this.tabContainer.getChildAt(position).setBackground(tab_button);
        }

    }

    @Override
    public final void onTabReselected(Tab tab) {
        Checks.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(Tab tab) {
        Checks.checkNotNullParameter(tab, "tab");
        Context ctx = this.owner.getHostContext();
        // With no host context the background is left as it is, but the content switch below still
        // runs.
        if (ctx != null) {
            Drawable background = DrawableLoader.getDrawable(ctx, R.drawable.ot_tab_button_bg);
            Drawable tab_button;
            if (background != null) {
                tab_button = background.mutate();
            } else {
                tab_button = null;
            }

            if (tab_button != null) {
                tab_button.setTint(this.selectedTint);
            }

            int position = tab.position;
            this.tabContainer.getChildAt(position).setBackground(tab_button);
        }

        // The tab's tag picks which content the fragment shows.
        Object tag = tab.tag;
        // A tag other than 0, 1 or 2, including null, changes only the background.
        if (Checks.areEqual(tag, 0)) {
            this.owner.showFirstTab(this.item);
        } else if (Checks.areEqual(tag, 1)) {
            this.owner.showSecondTab();
        } else if (Checks.areEqual(tag, 2)) {
            this.owner.showThirdTab(this.item);
        }

    }
}
