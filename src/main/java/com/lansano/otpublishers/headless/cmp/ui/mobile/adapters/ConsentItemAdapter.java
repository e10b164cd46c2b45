package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.ToggleState;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorCategoryItem;
import com.viz.wsj.android.R;

/**
 * Rows of the SDK and vendor lists: name, description and a consent switch; a row without a
 * toggle shows the "always active" label instead. Switching a row tells the listener.
 */
public final class ConsentItemAdapter extends ListAdapter<VendorCategoryItem, ConsentItemAdapter.ItemViewHolder> {
    /** Told when the user switches a row. */
    public interface ToggleListener {
        void onToggle(VendorCategoryItem item, boolean consent);
    }

    private static final DiffUtil.ItemCallback<VendorCategoryItem> DIFF = new DiffUtil.ItemCallback<VendorCategoryItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull VendorCategoryItem oldItem, @NonNull VendorCategoryItem newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull VendorCategoryItem oldItem, @NonNull VendorCategoryItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    /** Told when the user taps a row (its details). */
    public interface RowListener {
        void onRowClicked(VendorCategoryItem item);
    }

    private final ToggleListener listener;
    private final RowListener rowListener;

    public ConsentItemAdapter(ToggleListener listener) {
        this(listener, null);
    }

    public ConsentItemAdapter(ToggleListener listener, RowListener rowListener) {
        super(DIFF);
        this.listener = listener;
        this.rowListener = rowListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_consent_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        VendorCategoryItem item = getItem(position);
        holder.name.setText(item.name);
        holder.description.setText(item.description);
        holder.description.setVisibility(item.description.length() == 0 ? View.GONE : View.VISIBLE);
        boolean hasToggle = item.toggleState != ToggleState.NoToggle;
        holder.alwaysActive.setVisibility(hasToggle ? View.GONE : View.VISIBLE);
        holder.toggle.setVisibility(hasToggle ? View.VISIBLE : View.GONE);
        // The listener is dropped while the saved state is shown, so binding reports no change.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(item.consentStatus == ToggleState.Grant);
        holder.toggle.setOnCheckedChangeListener((button, checked) -> listener.onToggle(item, checked));
        holder.name.setOnClickListener(rowListener == null ? null : view -> rowListener.onRowClicked(item));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final TextView alwaysActive;
        final SwitchCompat toggle;

        ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            description = view.findViewById(R.id.item_description);
            alwaysActive = view.findViewById(R.id.item_always_active);
            toggle = view.findViewById(R.id.item_toggle);
        }
    }
}
