/*
 * Wraps a CmpJsonParser built from the given mode, variant and context. It adds one step to the
 * group-detail parse: once the parser has filled groupData, the code walks the group's UI theme.
 * It then calls syncStyle on each label that is present and on the text property of each link that
 * is present.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.Context;

import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GroupUiProperty;

/** The consent data parser (CmpJsonParser) under the name the purpose detail screen uses. */
public final class d {
    /**
     * Created once per instance; every call to o uses this same parser.
     */
    public final CmpJsonParser parser;

    public d(int uiMode, int variant, Context context) {
        parser = new CmpJsonParser(uiMode, variant, context);
    }

    /**
     * Fills groupData with what the detail screen of group shows (parseGroupDetailsUi), its texts
     * ready to read.
     */
    public void o(JSONObject pcData, JSONObject group, GroupData groupData, boolean skipExtras) throws JSONException {
        // pcData, group and skipExtras are passed to the parser unchanged. A JSONException from
        // the parser leaves o before any style is synced.
        parser.parseGroupDetailsUi(pcData, group, groupData, skipExtras);
        GroupUiProperty theme = groupData != null ? groupData.groupUi : null;
        // If there is no groupData, or no groupUi after parsing, nothing more is done and the
        // parse result stays as it is.
        if (theme == null) {
            return;
        }
        for (com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue label : new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue[]{
                theme.groupTitle, theme.groupName, theme.groupDescription, theme.alwaysActiveLabel, theme.consentLabel, theme.legitInterestLabel}) {
            // Labels the configuration leaves out are null and are skipped. Absent links are
            // skipped the same way below.
            if (label != null) {
                label.syncStyle();
            }
        }
        for (com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty link : new com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty[]{
                theme.sdkListLink, theme.vendorListLink, theme.fullLegalLink}) {
            if (link != null) {
                link.textProperty().syncStyle();
            }
        }
    }
}
