package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/** An option of a universal-consent purpose's custom preference, with the user's choice (consent: OPT_IN or OPT_OUT). */
public class OptionModel {
    public String id;
    public String label;
    public String purposeId;
    public String topicId;
    /**
     * Null until a choice is stored. Otherwise it holds OPT_IN or OPT_OUT.
     */
    public String consent;
}
