/*
 * Binds each OptionModel of a list to one row that shows either a check box or a radio button;
 * singleChoice picks which one for the whole list. Rows start checked from the option's stored
 * consent, and once selectedPosition is set the radio rows follow it instead. Each bind attaches
 * click listeners that carry the row position and a mode (1 for the check box, 0 for the radio).
 * refreshOptions rebinds every row.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.OptionModel;
import com.viz.wsj.android.R;

import java.util.List;

/**
 * The options of a universal-consent purpose's topics: check boxes (several may be given) or, for
 * a single choice, radio buttons. A pick is written to the choice handler (SelectionClickListener).
 */
public final class SelectionOptionsAdapter extends RecyclerView.Adapter<SelectionViewHolder> {
    public final List options;
    public final UcpHandler dataHandler;
    public final boolean singleChoice;
    /** The radio row picked last, -1 before any. */
    public int selectedPosition = -1;

    public SelectionOptionsAdapter(List options, UcpHandler dataHandler, boolean singleChoice) {
        this.options = options;
        this.dataHandler = dataHandler;
        this.singleChoice = singleChoice;
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_uc_purposes_options_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        OptionModel option = (OptionModel) options.get(position);
        // The constant is compared first, so a null consent counts as not given.
        boolean given = "OPT_IN".equals(option.consent);
        holder.multiSelection.setVisibility(singleChoice ? View.GONE : View.VISIBLE);
        holder.singleSelection.setVisibility(singleChoice ? View.VISIBLE : View.GONE);
        holder.multiSelection.setText(option.label);
        holder.singleSelection.setText(option.label);
        holder.multiSelection.setChecked(given);
        // Before any radio pick, the stored consent decides. After a pick, only the picked row is
        // checked: with consents OPT_IN and OPT_OUT and selectedPosition 1, row 1 is checked and
        // row 0 is cleared.
        holder.singleSelection.setChecked(selectedPosition == -1 ? given : selectedPosition == position);
        // The listeners are replaced on every bind, so a recycled holder never keeps the position
        // of the row it showed before.
        holder.multiSelection.setOnClickListener(new SelectionClickListener(holder, this, position, 1));
        holder.singleSelection.setOnClickListener(new SelectionClickListener(holder, this, position, 0));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /** Shows the choices again after a radio pick. */
    public void refreshOptions() {
        notifyDataSetChanged();
    }
}
