package com.lansano.otpublishers.headless.cmp.ui.helper;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.r;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of the purpose detail screen under the name it uses (CmpHelperKt). */
public final class d {
    /**
     * No instances; the class only holds static pass-throughs.
     */
    private d() {
    }

    /** Adds the id of a group whose SDKs show to the list (addVisibleGroupId). */
    public static void p(ArrayList list, JSONObject group) throws JSONException {
        CmpHelperKt.addVisibleGroupId(list, group);
    }

    /** A new IAB illustrations screen of a group, for the preference center's data (newIabIllustrationDetailsFragment). */
    public static r b(OTConfiguration configuration, JSONObject group, GroupData pcData) {
        // The cast throws ClassCastException if the returned fragment is not an r.
        return (r) CmpHelperKt.newIabIllustrationDetailsFragment(configuration, group, pcData);
    }

    /** The disclosure's labels in the vendor details' summary title colour. */
    public static void n(com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.n holder, unnamed.ConsentPreferences labels) {
        // If labels are missing, or the title or its colour text is missing or empty, all five
        // labels keep their current colour.
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue title = labels != null ? labels.detailsSummaryTitleTextProperty : null;
        if (title == null || com.lansano.otpublishers.headless.Internal.Helper.b.isNullOrEmpty(title.getTextColor())) {
            return;
        }
        int color = com.lansano.otpublishers.headless.Internal.Helper.b.a(android.graphics.Color.DKGRAY, title.getTextColor());
        // Only u to y change colour. The values z to C and the list D keep theirs, so their ids
        // must be in the holder's layout.
        for (android.widget.TextView label : new android.widget.TextView[]{holder.u, holder.v, holder.w, holder.x, holder.y}) {
            label.setTextColor(color);
        }
    }

    /** The view left of view (FocusHelper.setFocusLeftCompat). */
    public static void k(android.view.View view, int id) {
        FocusHelper.setFocusLeftCompat(view, id);
    }

    /** The view right of view (FocusHelper.setFocusRightCompat). */
    public static void u(android.view.View view, int id) {
        FocusHelper.setFocusRightCompat(view, id);
    }
}
