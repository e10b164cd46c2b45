/*
 * Stores each edit of the search text in the fragment's view model and has the model rebuild the
 * vendor list. A submit takes the same path as an edit.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import androidx.appcompat.widget.SearchView;

import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;

/** The vendor list's search field: each change of the text shows the vendors whose names match. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final VendorsListFragment fragment;

    public SearchQueryListener(VendorsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting re-applies the text that is already filtering the list.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        VendorListViewModel viewModel = fragment.getViewModel();
        viewModel.searchQuery = query;
        viewModel.refreshVendorList();
        // Returning true tells the SearchView that the listener has handled the text.
        return true;
    }
}
