/*
 * Builds a bottom sheet from its arguments: a title and a description, then a heading TextView and
 * a RecyclerView of options for each custom preference Bundle. Each option Bundle becomes an e
 * that carries the option id, its label, the preference's purposeId and the preference id. The
 * adapter h receives the display mode, a j handler and the purpose toggle state. onCreateDialog
 * hooks the dialog's show event separately from building the view.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.a;
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler;
import com.lansano.otpublishers.headless.Internal.Helper.j;
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.h;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.e;
import com.viz.wsj.android.R;

import java.util.ArrayList;

/**
 * The options of a universal-consent purpose's custom preferences (arguments CUSTOM_PREF_ARRAY,
 * ITEM_LABEL, ITEM_DESC, PURPOSE_TOGGLE_STATE): each preference with its options as check boxes or
 * radio buttons (h), which can be picked while the purpose is given. The picks go to the purposes'
 * choice handler (J0); they are saved with the purposes.
 */
public class d extends UcpBottomSheetFragment {
    /** What hears the picks: the purposes' choice handler. */
    public Object J0;
    /** The consent screens' event listener. */
    public a G0 = new a();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Screen number 1 tells DialogShowListener which consent screen's dialog it sets up when
        // the dialog appears.
        dialog.setOnShowListener(new DialogShowListener(this, 1));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ot_uc_purpose_options, container, false);
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.uc_option_title)).setText(arguments.getString("ITEM_LABEL"));
        ((TextView) view.findViewById(R.id.uc_option_description)).setText(arguments.getString("ITEM_DESC"));
        view.findViewById(R.id.close_cp).setOnClickListener(new unnamed.ClickHandler2(this, 12));
        boolean enabled = arguments.getBoolean("PURPOSE_TOGGLE_STATE");
        // J0 is used only when it is a UcpHandler; otherwise, null included, a new j is built from
        // the context.
        UcpHandler handler = J0 instanceof UcpHandler ? (UcpHandler) J0 : new j(requireContext());
        LinearLayout preferences = view.findViewById(R.id.uc_option_preferences);
        ArrayList<Parcelable> customPreferences = arguments.getParcelableArrayList("CUSTOM_PREF_ARRAY");
        // The null check sits in the loop condition, so a missing CUSTOM_PREF_ARRAY leaves the
        // preferences area empty instead of throwing.
        for (int index = 0; customPreferences != null && index < customPreferences.size(); index++) {
            Bundle preference = (Bundle) customPreferences.get(index);
            TextView name = new TextView(requireContext());
            name.setText(preference.getString("name"));
            preferences.addView(name);
            ArrayList<e> options = new ArrayList<>();
            ArrayList<Bundle> values = preference.getParcelableArrayList("options");
            for (int option = 0; values != null && option < values.size(); option++) {
                e item = new e();
                item.a = values.get(option).getString("id");
                item.b = values.get(option).getString("label");
                // The click handler f passes option.f and option.a to updateOptionConsent, so
                // every option must carry its purpose id here as well as its own id.
                item.f = preference.getString("purposeId");
                item.g = preference.getString("id");
                options.add(item);
            }
            RecyclerView list = new RecyclerView(requireContext());
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            // Only a displayAs equal to SINGLE_CHOICE, in any letter case, gives BUTTONS; any
            // other value, null included, gives CHECKBOXES.
            String displayAs = "SINGLE_CHOICE".equalsIgnoreCase(preference.getString("displayAs")) ? "BUTTONS" : "CHECKBOXES";
            // The handler reaches the adapter only if it is a j; a UcpHandler of any other type is
            // replaced here by a fresh j.
            list.setAdapter(new h(options, displayAs, handler instanceof j ? (j) handler : new j(requireContext()), enabled));
            preferences.addView(list);
        }
        return view;
    }
}
