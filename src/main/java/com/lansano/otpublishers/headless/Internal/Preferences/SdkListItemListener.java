package com.lansano.otpublishers.headless.Internal.Preferences;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment;

import org.json.JSONObject;

/**
 * Told by the TV SDK list's rows when one takes the focus: the list remembers the row and shows
 * the SDK's details beside it (the placeholder row of an empty filter result has none).
 */
public final class SdkListItemListener {
    public final SdkListFragment fragment;

    public SdkListItemListener(SdkListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemFocused(int position, JSONObject sdk) {
        // Set before the check, so the placeholder row's position is remembered too; only a real
        // SDK row opens details.
        fragment.lastFocusedPosition = position;
        if (sdk != null && !sdk.optBoolean("IS_EMPTY_OBJECT")) {
            fragment.showSdkDetail(sdk);
        }
    }
}
