package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFragment;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The vendor rows of the TV vendor list. Focusing a row shows that vendor's details beside the
 * list; right (or select) moves into the details and marks the row as the selected one; up from
 * the first row goes to the filters, down from the last row to the buttons when they sit below
 * the list.
 */
public final class TvVendorListAdapter extends RecyclerView.Adapter<GroupItemViewHolder> {
    public final TvVendorListFragment listener;
    /** The vendors shown, each with its id under "id" and its name under "name". */
    public List<JSONObject> vendors = new ArrayList<>();
    /** The row whose details were entered last; -1 before any. */
    public int selectedPosition = -1;
    /** The row that had the focus last, so the list can give it back. */
    public int focusedPosition = 0;

    public TvVendorListAdapter(TvVendorListFragment listener) {
        this.listener = listener;
    }

    @Override
    public GroupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_vendor_list_item, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }

    @Override
    public void onBindViewHolder(GroupItemViewHolder holder, int position) {
        JSONObject vendor = vendors.get(position);
        String name = vendor.optString("name");
        holder.groupName.setText(name);
        holder.itemView.setContentDescription(name);
        holder.groupLayout.setActivated(position == selectedPosition);
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            int row = holder.getAdapterPosition();
            if (hasFocus && row != RecyclerView.NO_POSITION) {
                focusedPosition = row;
                listener.onVendorFocused(row, vendors.get(row).optString("id"));
            }
        });
        holder.itemView.setOnKeyListener((view, keyCode, event) -> onRowKey(holder, keyCode, event));
    }

    private boolean onRowKey(GroupItemViewHolder holder, int keyCode, KeyEvent event) {
        int row = holder.getAdapterPosition();
        if (row == RecyclerView.NO_POSITION) {
            return false;
        }
        int action = UiStyleHelper.getKeyAction(keyCode, event);
        if (action == 22 || action == 21) {
            int previous = selectedPosition;
            selectedPosition = row;
            if (previous >= 0 && previous != row) {
                notifyItemChanged(previous);
            }
            holder.groupLayout.setActivated(true);
            listener.focusDetails();
            return true;
        }
        if (action == 25 && row == 0) {
            listener.focusLastFilterItem();
            return true;
        }
        if (action == 26 && row == vendors.size() - 1) {
            // At the last row focus only leaves the list downwards when the buttons are below it.
            if (listener.isBottomButtons) {
                listener.focusFirstButton();
            } else {
                holder.itemView.requestFocus();
            }
            return true;
        }
        return false;
    }
}
