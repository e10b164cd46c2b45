/*
 * Handles a click on one of a group's switches. It reads the group's parent and id from the stored
 * JSON and passes them to adapter.z, along with the switch's current checked state and a boolean
 * flag. The type fixed at construction decides which switch of the holder is read and whether the
 * flag is true.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Checks;

/**
 * Updates the parent group status when a child toggle is clicked.
 */
public final class f implements View.OnClickListener {

    public final g d_2;
    public final h b;
    public final JSONObject c;
    /**
     * Type 0 reads switch D and passes true, type 1 reads C and passes false, and any other type
     * reads E and passes false. This pairing of numbers and switches is not the one e uses, so the
     * same type number can address a different switch in the two listeners.
     */
    public final int a;

    @SuppressWarnings("ParameterNumber")
    public f(
            int type,
            g holder,
            h adapter,
            JSONObject groupJson
    ) {
        this.a = type;
        this.b = adapter;
        this.c = groupJson;
        this.d_2 = holder;
    }

    /**
     * The switch state is read at click time. For a CompoundButton the click listener runs after
     * the toggle, so isChecked already returns the new state.
     */
    @Override
    public final void onClick(View view) {
        switch (a) {
            case 0: {
                h adapter = this.b;
                JSONObject groupJson = this.c;
                g holder = this.d_2;
                try {
                    // A missing parent key throws JSONException, which stops the branch before
                    // adapter.z is called and only logs a message. A missing groupId does not
                    // throw; optString sends an empty string instead.
                    String parent = groupJson.getString("parent");
                    Checks.checkNotNullExpressionValue(parent, "getString(...)");
                    String groupId = groupJson.optString("groupId", "");
                    Checks.checkNotNullExpressionValue(groupId, "optString(...)");
                    // Only this branch passes true as the last argument to adapter.z.
                    adapter.z(parent, groupId, holder.D.isChecked(), true);
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while updating parent status ", e.getMessage(), "OTPCDetailsAdapter");
                }
            }
            break;
            case 1: {
                h adapter = this.b;
                JSONObject groupJson = this.c;
                g holder = this.d_2;
                try {
                    String parent = groupJson.getString("parent");
                    Checks.checkNotNullExpressionValue(parent, "getString(...)");
                    String groupId = groupJson.optString("groupId", "");
                    Checks.checkNotNullExpressionValue(groupId, "optString(...)");
                    adapter.z(parent, groupId, holder.C.isChecked(), false);
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while setting parent status ", e.getMessage(), "OTPCDetailsAdapter");
                }
            }
            break;
            default: {
                h adapter = this.b;
                JSONObject groupJson = this.c;
                g holder = this.d_2;
                try {
                    String parent = groupJson.getString("parent");
                    Checks.checkNotNullExpressionValue(parent, "getString(...)");
                    String groupId = groupJson.optString("groupId", "");
                    Checks.checkNotNullExpressionValue(groupId, "optString(...)");
                    adapter.z(parent, groupId, holder.E.isChecked(), false);
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while setting parent status ", e.getMessage(), "OTPCDetailsAdapter");
                }
            }
        }
    }

}
