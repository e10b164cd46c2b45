package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

import unnamed.SheetDialog;

/**
 * The vendor list under the name its click and toggle handlers use, with the dialog once shown,
 * the helper and, on a vendor's details, the vendor's JSON.
 */
public class VendorsListFragment extends i0 {
    public SheetDialog bottomSheetDialog;
    public Object helper;
    public JSONObject vendorJson;
    /*
     * A vendor's details (q) keep the vendor here: the consent part, the vendor's id (groupId) and
     * data, its consent and legitimate-interest switches and their colours.
     */
    public OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    public String groupId;
    public JSONObject vendorData;
    public SwitchCompat vdConsentToggle;
    public SwitchCompat vdLIToggle;
    public String trackTint;
    public String checkedTint;
    public String uncheckedTint;
}
