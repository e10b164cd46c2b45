package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import java.util.HashMap;

/** Hears the purposes picked in the vendor list's purpose filter (id to name). */
public interface e0 {
    /**
     * A null map counts as no picks in VendorsListFragment.
     */
    void b(HashMap selected);
}
