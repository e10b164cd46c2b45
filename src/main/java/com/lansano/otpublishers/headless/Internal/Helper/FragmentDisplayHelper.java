package com.lansano.otpublishers.headless.Internal.Helper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows a consent screen under its tag, unless one is shown already. */
public final class FragmentDisplayHelper {
    private FragmentDisplayHelper() {
    }

    public static void showFragment(DialogFragment fragment, FragmentManager fragmentManager, String tag) {
        // If a fragment is already added under the tag, it stays and the new one is not shown.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragment.show(fragmentManager, tag);
        }
    }
}
