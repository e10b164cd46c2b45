package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

/** The universal consent purposes under the name the back-key handling uses; the screen is shown as this class. */
public class c extends UcpPurposesFragment {
}
