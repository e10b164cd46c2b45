/*
 * Shows a vendor's purposes as a RecyclerView list, with one row per JSON object in a JSONArray.
 * Each row displays the object's "name" value in the configured text color and uses it as the
 * row's content description. On TV devices each bound row also gets D-pad focus targets: right,
 * left, up from the first row, and down from the last row. Binding errors are caught and logged
 * for each row instead of being thrown.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VendorPurposeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String textColor;
    public final Context context;
    /**
     * This field is not final, yet getItemCount and setFocusIds both read it, so the last-row
     * check uses its current length.
     */
    public JSONArray purposes;
    /**
     * A value of -1 in either id field means no target is given. An upFocusId of -1 leaves the
     * first row's up focus unchanged, and a firstFocusId of -1 falls back to tv_btn_vl_confirm.
     */
    public final int upFocusId;
    public final int firstFocusId;
    public final boolean isConfirmScreen;
    public final boolean focusDownEnabled;
    public VendorPurposeAdapter(JSONArray vendorItemPurposes, String textColor, Context context, int firstFocusId, boolean isConfirmScreen,
                                int upFocusId, boolean focusDownEnabled) {
        this.purposes = vendorItemPurposes;
        this.textColor = textColor;
        this.context = context;
        this.firstFocusId = firstFocusId;
        this.isConfirmScreen = isConfirmScreen;
        this.upFocusId = upFocusId;
        this.focusDownEnabled = focusDownEnabled;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ot_tv_vendor_details_purpose_item, parent, false);
        return new VendorPurposeViewHolder(view);
    }
    @Override
    public final int getItemCount() {
        return purposes.length();
    }
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        VendorPurposeViewHolder vendorViewHolder = (VendorPurposeViewHolder) holder;
        String textColor = this.textColor;
        TextView purposeText = vendorViewHolder.purposeText;
        try {

            // This reads the row by getAdapterPosition rather than the position argument. A stale
            // -1 makes getJSONObject throw JSONException, which the catch below logs.
            JSONObject jsonObject = purposes.getJSONObject(vendorViewHolder.getAdapterPosition());
            String purposeName = jsonObject.getString("name");

            purposeText.setText(purposeName);
            vendorViewHolder.itemView.setContentDescription(purposeName);
            // parseColorOrDefault is given dark gray as its default before the TV styling helper
            // runs.
            purposeText.setTextColor(CommonUtils.parseColorOrDefault(Color.DKGRAY, textColor));
            UiStyleHelper.applyTvTextColor(purposeText, textColor);

            setFocusIds(vendorViewHolder);
        } catch (Exception e) {
            ErrorLogHelper.logError(
                    "error while rendering purpose items in Vendor detail screen ", e.getMessage(),
                    "OneTrust");
        }
    }

    // Sets up D-pad focus navigation for the item on TV devices.
    public final void setFocusIds(VendorPurposeViewHolder vendorViewHolder) {
        View holderView = vendorViewHolder.itemView;
        // Focus rules apply only on TV devices; elsewhere the default focus search is left
        // untouched.
        if (DeviceUtils.isTvDevice(context)) {
            if (!isConfirmScreen){
                FocusHelper.setFocusRightCompat(holderView, firstFocusId == -1 ? R.id.tv_btn_vl_confirm : firstFocusId);
            } else {
                // On confirm screens the right target is the row itself, so pressing right keeps
                // focus on the row.
                FocusHelper.setFocusRightCompat(holderView, holderView.getId());
            }

            FocusHelper.setFocusLeftCompat(holderView, R.id.vl_focus_redirector);
            if (vendorViewHolder.getAdapterPosition() == 0 && upFocusId != -1) {
                holderView.setNextFocusUpId(upFocusId);
            }

            // This runs for the last row only, for example position 2 when there are three
            // purposes. There, down focus goes to the first TV button, or to tv_btn_confirm when
            // getFirstButtonId returns -1.
            if (vendorViewHolder.getAdapterPosition() == purposes.length() - 1) {
                if (isConfirmScreen) {
                    final int firstButtonId =  TvButtonLayout.getFirstButtonId();
                    holderView.setNextFocusDownId(firstButtonId == -1 ? R.id.tv_btn_confirm : firstButtonId);
                } else if (focusDownEnabled) {
                    holderView.setNextFocusDownId(holderView.getId());
                }

                // Forward focus is set to the row itself even when no down target was chosen.
                holderView.setNextFocusForwardId(holderView.getId());
            }
        }
    }
}
