package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * The universal consent purposes screen as "ucPurposesData" (OT_CMP_UCP_DATA) describes it: its
 * header, summary texts and the purposes with their custom preferences.
 */
public class UiProperties {
    /**  "true" when the stored data has universal consent purposes. */
    public String hasUcpData;
    public String pageHeader;
    public String cpOptionsTitle;
    public LabelValue title = new LabelValue();
    public LabelValue description = new LabelValue();
    /**  The purposes (PurposeData), in the order of the data. */
    public java.util.List purposes = new java.util.ArrayList();

    /* The universal consent purposes screen reads the data under these names. */
    public String getTitleText() {
        // The page header doubles as the screen title; cpOptionsTitle is not used for it.
        return pageHeader;
    }

    public LabelValue getMainTextProperty() {
        return title;
    }

    public LabelValue getMainInfoTextProperty() {
        return description;
    }

    public java.util.List getListItems() {
        return purposes;
    }

    @Override
    public String toString() {
        // Reads title.text, so a null title makes this throw; description is left out.
        return "UiProperties(hasUcpData=" + hasUcpData + ", pageHeader=" + pageHeader + ", cpOptionsTitle=" + cpOptionsTitle
                + ", title=" + title.text + ", purposes=" + purposes + ")";
    }
}
