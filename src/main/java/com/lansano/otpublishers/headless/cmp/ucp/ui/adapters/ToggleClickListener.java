/*
 * Reacts to a tap on a purpose row's switch. It sends the purpose's new consent to the adapter's
 * UcpHandler, sets the status of the purpose at this row's position, and passes the holder,
 * purpose and new state to the adapter's updateConsent. The switch's isChecked value, already
 * flipped by the tap, drives every step. Turning the switch off also writes OPT_OUT into the
 * in-memory consent of every option under the purpose's groups and topics. Turning it on leaves
 * those options as they were.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupModel;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.OptionModel;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeModel;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.TopicModel;

import java.util.ArrayList;

import unnamed.Checks;

public final class ToggleClickListener implements View.OnClickListener {
    public final PurposeModel consent;
    public final PurposeViewHolder holder;
    public final PurposesAdapter adapter;
    public final int position;

    /**
     * The purpose may be null; each use below is guarded, so a null purpose still updates the
     * positional status but skips the handler and updateConsent.
     */
    public ToggleClickListener(PurposeModel purpose, PurposeViewHolder purposeViewHolder, PurposesAdapter ad, int i) {
        this.consent = purpose;
        this.holder = purposeViewHolder;
        this.adapter = ad;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PurposeViewHolder holder = this.holder;
        Checks.checkNotNullParameter(holder, "$holder");
        CompoundButton compound = holder.toggle;
        PurposesAdapter this$0 = this.adapter;
        Checks.checkNotNullParameter(this$0, "this$0");
        ArrayList purposes = (ArrayList) this$0.purposes;
        PurposeModel consent = this.consent;
        // The handler is called only when both the purpose and its id are present; otherwise the
        // choice changes only local state.
        if (consent != null) {
            String id = consent.id;
            if (id != null) {
                ((UcpHandler) this$0.handler).updatePurposeConsent(id, compound.isChecked());
            }
        }
        boolean checked = compound.isChecked();
        int pos = this.position;
        if (checked) {
            if (purposes != null) {
                // The status goes to the list entry at position, looked up separately from the
                // captured purpose, so position must match the purpose shown in this row.
                PurposeModel c = (PurposeModel) purposes.get(pos);
                if (c != null) {
                    c.status = "ACTIVE";
                }
            }
            if (consent != null) {
                this$0.updateConsent(holder, consent, true);
                return;
            }
        } else {
            if (purposes != null) {
                PurposeModel c = (PurposeModel) purposes.get(pos);
                if (c != null) {
                    c.status = "OPT_OUT";
                }
            }
            if (consent != null) {
                this$0.updateConsent(holder, consent, false);
                // Opting out of a purpose also opts out every option below it
                ArrayList groups = consent.groups;
                // Groups and topics are each optional, and a null list or null children list is
                // skipped; the cascade sets only the in-memory option strings here, with no
                // handler call per option.
                if (groups != null) {
                    int size = groups.size();
                    for (int i = 0; i < size; i++) {
                        ArrayList children = ((GroupModel) groups.get(i)).children;
                        if (children != null) {
                            int size2 = children.size();
                            for (int i2 = 0; i2 < size2; i2++) {
                                ((OptionModel) children.get(i2)).consent = "OPT_OUT";
                            }
                        }
                    }
                }
                ArrayList topics = consent.topics;
                if (topics != null) {
                    int size3 = topics.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        ArrayList children2 = ((TopicModel) topics.get(i3)).children;
                        if (children2 != null) {
                            int size4 = children2.size();
                            for (int i4 = 0; i4 < size4; i4++) {
                                ((OptionModel) children2.get(i4)).consent = "OPT_OUT";
                            }
                        }
                    }
                }
            }
        }
    }
}
