/*
 * Handles a tap on one option row of a selection list and writes the resulting consent both to the
 * adapter's UcpHandler and to the in-memory OptionModel. The action code fixed at construction
 * picks the mode. With 0 it behaves like a radio group: the tapped option is opted in and every
 * other option in the adapter's list is opted out. Any other value behaves like an independent
 * checkbox that follows its own checked state. Position is captured when the listener is created,
 * so it must still index the same option when the tap arrives.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.OptionModel;

import java.util.List;

import unnamed.Checks;

public final class SelectionClickListener implements View.OnClickListener {
    public final int action;
    public final SelectionViewHolder holder;
    public final SelectionOptionsAdapter adapter;
    public final int position;

    /**
     * The two ints arrive as index into adapter.options first, then the action code, and are
     * stored in the opposite order below.
     */
    public SelectionClickListener(SelectionViewHolder holder, SelectionOptionsAdapter adapter, int i, int i2) {
        this.action         = i2;
        this.holder         = holder;
        this.adapter        = adapter;
        this.position       = i;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Single selection: select this option and deselect all others
                this.holder.singleSelection.setChecked(true);
                SelectionOptionsAdapter adapter = this.adapter;
                int position = this.position;
                adapter.selectedPosition = position;
                UcpHandler dataHandler = adapter.dataHandler;
                List options = adapter.options;
                String purposeId = ((OptionModel) options.get(position)).purposeId;
                String topicId = ((OptionModel) options.get(position)).topicId;
                dataHandler.updateOptionConsent(purposeId, ((OptionModel) options.get(position)).id, true);
                // Example with three options and a tap on index 1: the handler gets true for
                // option 1, then false for options 0 and 2; the check against position keeps the
                // loop from undoing the chosen option.
                int size = options.size();
                for (int i = 0; i < size; i++) {
                    if (i != position) {
                        String purposeId2 = ((OptionModel) options.get(i)).purposeId;
                        String topicId2 = ((OptionModel) options.get(i)).topicId;
                        dataHandler.updateOptionConsent(purposeId2, ((OptionModel) options.get(i)).id, false);
                    }
                }
                ((OptionModel) options.get(position)).consent = "OPT_IN";
                // Only the tapped model's consent string is set in memory; the other models keep
                // whatever value they had, even though the handler was just told they are opted
                // out.
                adapter.refreshOptions();
                return;
            }
            default: {
                SelectionViewHolder holder = this.holder;
                Checks.checkNotNullParameter(holder, "$holder");
                SelectionOptionsAdapter adapter = this.adapter;
                Checks.checkNotNullParameter(adapter, "this$0");
                UcpHandler dataHandler = adapter.dataHandler;
                List options = adapter.options;
                // A CheckBox flips its checked state before click listeners run, so this is the
                // state the user just chose. That state decides both the handler call and the
                // OPT_IN or OPT_OUT string.
                boolean isChecked = holder.multiSelection.isChecked();
                int position = this.position;
                if (isChecked) {
                    String purposeId = ((OptionModel) options.get(position)).purposeId;
                    String topicId = ((OptionModel) options.get(position)).topicId;
                    dataHandler.updateOptionConsent(purposeId, ((OptionModel) options.get(position)).id, true);
                    ((OptionModel) options.get(position)).consent = "OPT_IN";
                } else {
                    String purposeId = ((OptionModel) options.get(position)).purposeId;
                    String topicId = ((OptionModel) options.get(position)).topicId;
                    dataHandler.updateOptionConsent(purposeId, ((OptionModel) options.get(position)).id, false);
                    ((OptionModel) options.get(position)).consent = "OPT_OUT";
                }
                return;
            }
        }
    }
}
