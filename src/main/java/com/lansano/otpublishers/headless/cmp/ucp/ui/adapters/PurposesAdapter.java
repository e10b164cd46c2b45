/*
 * Turns the configured purposes into PurposeModel rows once, in the constructor. Each purpose and
 * option takes its state from the choice handler, falling back to the configured consentStatus
 * when the handler has none. Binding a row sets the label, description and switch, then fills two
 * nested lists: topic options through SelectionOptionsAdapter and custom preferences through the
 * inner PreferencesAdapter. Finally it enables or dims those lists to match the switch. The models
 * in purposes are handed on to the click listeners and to the nested adapters.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler;
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.d;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.CustomPreference;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupModel;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.OptionModel;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeModel;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeOption;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.TopicModel;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.UiProperties;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;

/**
 * The universal consent purposes: label, description and the switch of each (ToggleClickListener
 * writes it to the choice handler), the options of its topics, and its custom preferences, each
 * opening its options (d) when tapped.
 */
public final class PurposesAdapter extends RecyclerView.Adapter<PurposeViewHolder> {
    public final Context context;
    public final Object listener;
    public final Object handler;
    /**
     * Filled once in the constructor. Rows are looked up by adapter position, so the order of this
     * list is the order on screen.
     */
    public final ArrayList<PurposeModel> purposes = new ArrayList<>();

    public PurposesAdapter(Context context, UiProperties uiProperties, Object listener, UcpHandler handler) {
        this.context = context;
        this.listener = listener;
        this.handler = handler;
        // Without UI properties the list is empty and the adapter shows no rows.
        List data = uiProperties != null ? uiProperties.purposes : new ArrayList();
        for (Object item : data) {
            PurposeData purpose = (PurposeData) item;
            PurposeModel model = new PurposeModel();
            model.id = purpose.id;
            model.label = purpose.label;
            model.description = purpose.description;
            // A value of -1 means the handler holds no choice for this purpose. In that case a
            // configured consentStatus of "1" counts as given, and any other value, including
            // null, counts as not given. For example, handler -1 with consentStatus "1" gives 1,
            // which becomes ACTIVE.
            int consent = handler.getPurposeConsent(purpose.id);
            if (consent == -1) {
                consent = "1".equals(purpose.consentStatus) ? 1 : 0;
            }
            // Only 1 maps to ACTIVE; every other value becomes OPT_OUT.
            model.status = consent == 1 ? "ACTIVE" : "OPT_OUT";
            for (Object preferenceItem : purpose.customPreferences) {
                CustomPreference preference = (CustomPreference) preferenceItem;
                GroupModel group = new GroupModel();
                group.id = preference.id;
                group.name = preference.name;
                group.displayAs = preference.displayAs;
                for (Object optionItem : preference.options) {
                    // Each option carries its purpose id and, as topicId, the id of the preference
                    // it belongs to.
                    group.children.add(option((PurposeOption) optionItem, purpose.id, preference.id, handler));
                }
                model.groups.add(group);
            }
            purposes.add(model);
        }
    }

    private static OptionModel option(PurposeOption source, String purposeId, String preferenceId, UcpHandler handler) {
        OptionModel option = new OptionModel();
        option.id = source.id;
        option.label = source.label;
        option.purposeId = purposeId;
        option.topicId = preferenceId;
        // A null answer from the handler means there is no stored choice, so the configured
        // consentStatus decides. A stored value decides on its own: 1 gives OPT_IN, and any other
        // value, such as 0, gives OPT_OUT even when the configuration says "1".
        Integer consent = handler.b(source.id, purposeId);
        option.consent = (consent != null ? consent == 1 : "1".equals(source.consentStatus)) ? "OPT_IN" : "OPT_OUT";
        return option;
    }

    @Override
    public PurposeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurposeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_uc_purposes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PurposeViewHolder holder, int position) {
        PurposeModel purpose = purposes.get(position);
        holder.nameView.setText(purpose.label);
        holder.descriptionView.setText(purpose.description);
        // An empty or missing description hides its view, so the row leaves no blank line.
        holder.descriptionView.setVisibility(purpose.description == null || purpose.description.length() == 0 ? View.GONE : View.VISIBLE);
        boolean given = "ACTIVE".equals(purpose.status);
        holder.toggle.setChecked(given);
        // Holders are recycled, so the listener is replaced on every bind with the current
        // purpose, holder and position.
        holder.toggle.setOnClickListener(new ToggleClickListener(purpose, holder, this, position));
        ArrayList<OptionModel> topicOptions = new ArrayList<>();
        // The options of all topics are flattened into one list, in topic order, for a single
        // nested list.
        for (TopicModel topic : purpose.topics) {
            topicOptions.addAll(topic.children);
        }
        holder.topicList.setLayoutManager(new LinearLayoutManager(context));
        // handler is stored as Object and cast back here. The constructor only accepts a
        // UcpHandler, so the cast always holds.
        holder.topicList.setAdapter(new SelectionOptionsAdapter(topicOptions, (UcpHandler) handler, false));
        holder.topicList.setVisibility(topicOptions.isEmpty() ? View.GONE : View.VISIBLE);
        holder.childList.setLayoutManager(new LinearLayoutManager(context));
        holder.childList.setAdapter(new PreferencesAdapter(purpose));
        holder.childList.setVisibility(purpose.groups.isEmpty() ? View.GONE : View.VISIBLE);
        // Runs after both nested lists are set, so their enabled state and dimming follow the
        // switch state just applied.
        updateConsent(holder, purpose, given);
    }

    @Override
    public int getItemCount() {
        return purposes.size();
    }

    /** A purpose's options can be chosen only while the purpose is given. */
    public void updateConsent(PurposeViewHolder holder, PurposeModel purpose, boolean given) {
        // For example, given false disables both lists and draws the preference list at half
        // opacity. The topic list is disabled but keeps full opacity.
        holder.topicList.setEnabled(given);
        holder.childList.setEnabled(given);
        holder.childList.setAlpha(given ? 1f : 0.5f);
    }

    /** The custom preferences of a purpose; a tap shows the preference's options (d). */
    final class PreferencesAdapter extends RecyclerView.Adapter<a> {
        private final PurposeModel purpose;

        PreferencesAdapter(PurposeModel purpose) {
            this.purpose = purpose;
        }

        @Override
        public a onCreateViewHolder(ViewGroup parent, int viewType) {
            return new a(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_uc_status_item, parent, false));
        }

        @Override
        public void onBindViewHolder(a holder, int position) {
            GroupModel group = purpose.groups.get(position);
            holder.item.titleView.setText(group.name);
            StringBuilder chosen = new StringBuilder();
            for (OptionModel option : group.children) {
                // The status text lists the labels of the chosen options, separated by commas.
                // Options A OPT_IN, B OPT_OUT and C OPT_IN give "A, C"; if none is chosen the text
                // is empty.
                if ("OPT_IN".equals(option.consent)) {
                    chosen.append(chosen.length() == 0 ? "" : ", ").append(option.label);
                }
            }
            holder.item.statusView.setText(chosen.toString());
            // The list carries a single bundle for this preference. Its option bundles hold only
            // id and label, not their consent state.
            ArrayList<Parcelable> preferences = new ArrayList<>();
            Bundle preference = new Bundle();
            preference.putString("id", group.id);
            preference.putString("name", group.name);
            preference.putString("displayAs", group.displayAs);
            preference.putString("purposeId", purpose.id);
            ArrayList<Bundle> options = new ArrayList<>();
            for (OptionModel option : group.children) {
                Bundle value = new Bundle();
                value.putString("id", option.id);
                value.putString("label", option.label);
                options.add(value);
            }
            preference.putParcelableArrayList("options", options);
            preferences.add(preference);
            // The purpose's current ACTIVE state is passed as a boolean, together with the
            // adapter's shared handler and context.
            b item = new b(preferences, purpose.label, purpose.description, null, "ACTIVE".equals(purpose.status), handler, context);
            holder.item.mainLayout.setOnClickListener(new ActionClickListener(new d(), item, holder, 4));
        }

        @Override
        public int getItemCount() {
            // One row per custom preference of the purpose this inner adapter was built for.
            return purpose.groups.size();
        }
    }
}
