package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * What the TV details of a purpose group show (CommonUtils.getGroupUiFlags): an IAB purpose, an
 * always active group, consent and legitimate-interest choices, SDKs and their list link, and the
 * link to its IAB illustrations.
 */
public final class GroupUiFlags {
    /**
     * Every flag starts false. A new instance shows nothing until the flags it needs are set.
     */
    public boolean isIabPurpose;
    public boolean isAlwaysActive;
    public boolean hasConsent;
    public boolean hasLegitInterest;
    public boolean hasSdks;
    public boolean showSdkList;
    public boolean showPolicyLink;
}
