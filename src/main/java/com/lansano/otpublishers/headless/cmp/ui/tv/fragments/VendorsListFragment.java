package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.fragment.app.Fragment;

/**
 * The TV banner (OTBannerTVFragment) under the name its buttons' screen-reader delegate
 * (ActionAccessibilityDelegate) uses: the TV container that shows it and takes its actions.
 */
public abstract class VendorsListFragment extends Fragment {
    /**
     * Null until assigned; nothing in this class sets it.
     */
    public TvParentContainerFragment parentContainer;
}
