package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

/**
 * The details of a purpose group on TV (PurposesFragment) under the name the shared back-key
 * handling uses: C0 its context; X0, L0, M0 and W0 the controls the left key leaves (the vendors
 * link, the consent and legitimate-interest cards, the partners link); y0 and the focus moves hand
 * the focus back to the group list.
 */
public class c extends PurposesFragment {
    public Context C0;
    public View X0;
    public View L0;
    public View M0;
    public View W0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        C0 = context;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        X0 = vendorsLink;
        L0 = consentCard;
        M0 = legIntCard;
        W0 = partnersLinkView;
    }

    /** The group shown (purposeData), as the dialog set-up reads it. */
    public JSONObject getGroup() {
        return purposeData;
    }

    /** Back: the focus returns to the group list. */
    public void y0() {
        returnFocusToGroups();
    }

    public void A0() {
        returnFocusToGroups();
    }

    public void C0() {
        returnFocusToGroups();
    }

    public void D0() {
        returnFocusToGroups();
    }

    public void E0() {
        returnFocusToGroups();
    }
}
