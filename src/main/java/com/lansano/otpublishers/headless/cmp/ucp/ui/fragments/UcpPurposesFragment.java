package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments;

/** The universal consent purposes (UcPurposesFragment) under the name their deferred showing uses. */
public class UcpPurposesFragment extends UcPurposesFragment {
}
