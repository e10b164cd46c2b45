package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.ProfileAgeRange;
import com.lansano.otpublishers.headless.Public.DataModel.ProfileAgeRangeCallback;
import com.lansano.otpublishers.headless.cmp.CmpProfileStore;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.viz.wsj.android.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseBottomSheetFragment;
import unnamed.ConsentTheme;
import unnamed.SheetDialog;
import unnamed.UiProperty;

/**
 * The age gate ("OT_AGE_GATE"), shown when the configuration's prompts ask for it (ageGate) and
 * no age is stored: the prompt's title and description (UiConfigCallback.buildConsentTheme), a
 * field for the user's age and its buttons. The primary button stores the age as the profile's
 * age range (OT_AgeGate), which decides the purposes that the age gate's linked categories keep
 * from the user, and tells callback; the secondary one closes the gate without an answer. The
 * gate can't be cancelled and takes no back key (DialogShowListener kind 2).
 */
public class AgeGateFragment extends BaseBottomSheetFragment {
    public SheetDialog dialog;
    /** Told of the range that the answer stored. */
    public ProfileAgeRangeCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog shown = super.onCreateDialog(savedInstanceState);
        shown.setOnShowListener(new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 2));
        return shown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ot_age_gate, container, false);
        ConsentTheme theme;
        try {
            // If the prompt can't be read, a default theme is used, so the gate still shows and
            // can still be answered.
            theme = new UiConfigCallback(requireContext()).buildConsentTheme();
        } catch (JSONException e) {
            OTLogger.log(6, "OneTrust", "Age gate: error reading the prompt: " + e.getMessage());
            theme = new ConsentTheme();
        }
        setText(view.findViewById(R.id.age_gate_title), theme.title);
        setText(view.findViewById(R.id.age_gate_description), theme.description);
        Button confirm = view.findViewById(R.id.age_gate_confirm);
        Button skip = view.findViewById(R.id.age_gate_skip);
        setButton(confirm, theme.primaryButton, getString(android.R.string.ok));
        // The skip button has no fallback text. Without configured text it is hidden, and the gate
        // can then only be closed by answering.
        setButton(skip, theme.secondaryButton, null);
        EditText age = view.findViewById(R.id.age_gate_age);
        confirm.setOnClickListener(v -> answer(age));
        skip.setOnClickListener(v -> dismiss());
        return view;
    }

    private static void setText(TextView view, Object label) {
        // A label that is not a UiProperty gives no text, and its view is hidden.
        String text = label instanceof UiProperty ? (String) ((UiProperty) label).text : null;
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** A button without configured text shows the fallback, or not at all without one. */
    private static void setButton(Button button, Object property, String fallback) {
        String text = property instanceof ButtonProperty ? ((ButtonProperty) property).text : null;
        if (text == null || text.length() == 0) {
            text = fallback;
        }
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** Stores the age given (a whole number of years) as the range from that age to that age. */
    private void answer(EditText field) {
        int age;
        try {
            // Surrounding spaces are trimmed, so " 25 " gives 25. Empty input, letters and numbers
            // outside the int range fail to parse and show the error.
            age = Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            field.setError(getString(R.string.ot_age_gate_invalid));
            return;
        }
        // parseInt accepts a sign, so "-3" would parse; negative ages are turned away here. Zero
        // is accepted.
        if (age < 0) {
            field.setError(getString(R.string.ot_age_gate_invalid));
            return;
        }
        // A single age becomes a range with equal bounds: 25 gives 25..25.
        ProfileAgeRange range = new ProfileAgeRange(age, age);
        CmpProfileStore store = new CmpProfileStore(requireContext());
        // The preference is written only when the range differs from the stored one. The callback
        // and the dismiss still run when it is unchanged.
        if (store.hasAgeRangeChanged(range)) {
            try {
                JSONObject stored = new JSONObject().put("lowerBound", age).put("upperBound", age);
                // The stored value is {"lowerBound":25,"upperBound":25} for an answer of 25.
                // apply() writes it in the background.
                store.preferences.edit().putString("OT_AgeGate", stored.toString()).apply();
                OTLogger.log(3, "OTCMP", "AgeGate: stored age range " + range);
            } catch (JSONException e) {
                OTLogger.log(6, "OTCMP", "AgeGate: error storing the age range: " + e.getMessage());
            }
        }
        // The callback is optional. Without it the answer is only stored.
        if (callback != null) {
            callback.completion(range);
        }
        dismiss();
    }
}
