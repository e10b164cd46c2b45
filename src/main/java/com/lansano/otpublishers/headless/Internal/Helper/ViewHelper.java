package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

/** The TV detail sheets' view helpers: configured texts, and screens shown over them. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Shows a configured text, with its markup when it carries HTML (UiHelper.applyText). */
    public static void setText(Context context, TextView view, String text) {
        UiHelper.applyText(context, view, text);
    }

    /** Shows a sheet under its tag, unless the manager's state is already saved. */
    public static void showFragment(DialogFragment fragment, FragmentManager manager, String tag) {
        // Showing after the state is saved would throw on commit; the sheet is skipped and logged
        // instead.
        if (manager.isStateSaved()) {
            OTLogger.log(5, "OneTrust", "State saved, not showing " + tag);
            return;
        }
        fragment.show(manager, tag);
    }
}
