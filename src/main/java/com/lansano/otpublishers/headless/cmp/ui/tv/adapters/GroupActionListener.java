package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

/**
 * Callbacks from a group list to its host.
 */
public interface GroupActionListener {
    void onItemClick(int position);

    void onBackPressed();

    /**
     * isFromOnBind separates state changes raised while binding a row from those made by the user.
     */
    void onItemStateChanged(int i, boolean isChecked, boolean isFromOnBind);

    /** The list's data changed (a sub-group's details closed); nothing to do by default. */
    default void onRefresh() {
    }

    /** A group's consent changed; nothing to do by default. */
    default void onConsentStatusChanged(int consentStatus) {
    }
}
