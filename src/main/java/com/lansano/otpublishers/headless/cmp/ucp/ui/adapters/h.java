/*
 * Shows a list of purpose option items as RecyclerView rows, each with either a checkbox or a
 * radio button, chosen by the display type string ("CHECKBOXES" or "BUTTONS"). Each row takes its
 * label from the item's b field. A row is checked only when m.b, called with the item's a and f
 * values, returns 1. The flag n enables or disables both controls on every row. For radio buttons,
 * field o holds a selected position: while it is -1 the stored status decides each row, otherwise
 * only row o is checked.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.lansano.otpublishers.headless.Internal.Helper.j;
import com.viz.wsj.android.R;

import java.util.ArrayList;

import unnamed.Adapter;
import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class h extends Adapter implements com.lansano.otpublishers.headless.UI.a {
    /**
     * Items in display order; the item count is their number, and each bind reads the item at the
     * holder's adapter position.
     */
    public final ArrayList<com.lansano.otpublishers.headless.cmp.ui.datamodels.e> d;
    public final String e;
    public final String f;
    public final j m;
    public final boolean n;
    /**
     * Starts at -1, so radio rows first show the stored status until something sets a position
     * here.
     */
    public int o;

    public h(ArrayList<com.lansano.otpublishers.headless.cmp.ui.datamodels.e> otUcPurposesOptionsModelArrayList,
             String displayType,
             j ucPurposesDataHandler,
             boolean enabled) {
        Checks.checkParameterNotNull(otUcPurposesOptionsModelArrayList, "otUcPurposesOptionsModelArrayList");
        Checks.checkParameterNotNull(ucPurposesDataHandler, "ucPurposesDataHandler");
        d = otUcPurposesOptionsModelArrayList;
        e = "customPrefOptionType";
        f = displayType;
        m = ucPurposesDataHandler;
        n = enabled;
        o = -1;
    }

    @Override
    public final int getItemCount() {
        return d.size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_uc_purposes_options_item, parent, false);
        Checks.checkResultNotNull(view, "inflate(...)");
        return new g(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        g viewHolder = (g) holder;
        // Uses the holder's adapter position rather than the position argument, and captures it so
        // the click listeners get the same index.
        final int adapterPosition = viewHolder.getAdapterPosition();

        // Both controls follow n, including the one that ends up hidden.
        viewHolder.u.setEnabled(n);
        viewHolder.v.setEnabled(n);

        // The constructor always sets e to this value, so this block runs on every bind. A display
        // type other than "CHECKBOXES" or "BUTTONS" leaves the visibility of both controls
        // unchanged.
        if (Checks.areEqual(e, "customPrefOptionType")) {

            if ("CHECKBOXES".equals(f)) {

                viewHolder.v.setVisibility(View.GONE);
                viewHolder.u.setVisibility(View.VISIBLE);
                final CheckBox checkbox = viewHolder.u;
                checkbox.setText(d.get(adapterPosition).b);
                Boolean isChecked;

                // Checked only when the stored consent status is 1
                String id = d.get(adapterPosition).a;
                if (id != null) {
                    String vendorId = d.get(adapterPosition).f;
                    Object topicId = d.get(adapterPosition).g;
                    // A null f or g skips the lookup and the row shows unchecked. For example, an
                    // item with a and f set but g null is never checked.
                    Integer originalConsentStatus = vendorId == null || topicId == null ?
                            null : m.b(id, vendorId);

                    isChecked = originalConsentStatus != null && originalConsentStatus == 1;
                } else {
                    isChecked = Boolean.FALSE;
                }

                checkbox.setChecked(isChecked);
                checkbox.setOnClickListener(new f(viewHolder, this, adapterPosition, 1));
            } else if ("BUTTONS".equals(f)) {

                final RadioButton radioButton = viewHolder.v;
                radioButton.setText(d.get(adapterPosition).b);
                radioButton.setTag(adapterPosition);
                viewHolder.u.setVisibility(View.GONE);
                viewHolder.v.setVisibility(View.VISIBLE);
                if (o == -1) {

                    Boolean isCheckedRadio;

                    String id = d.get(adapterPosition).a;
                    if (id != null) {
                        String vendorId = d.get(adapterPosition).f;
                        Object topicId = d.get(adapterPosition).g;
                        Integer originalConsentStatus = vendorId == null || topicId == null ?
                                null : m.b(id, vendorId);

                        isCheckedRadio = originalConsentStatus != null && originalConsentStatus == 1;
                    } else {
                        isCheckedRadio = Boolean.FALSE;
                    }

                    radioButton.setChecked(isCheckedRadio);
                } else {
                    // Once o is set, only the row at that position is checked. For example, o = 2
                    // checks row 2 and clears every other row as it rebinds.
                    radioButton.setChecked(adapterPosition == o);
                }
            }

            // The radio listener is attached in both display modes, even when the radio button is
            // hidden for checkboxes.
            viewHolder.v.setOnClickListener(new f(viewHolder, this, adapterPosition, 0));
        }
    }

    @Override
    public final void a(int code) {
        throw null;
    }
}
