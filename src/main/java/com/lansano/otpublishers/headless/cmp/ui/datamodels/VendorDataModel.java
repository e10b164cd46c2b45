/*
 * Holds the labels and flags of the vendor details screens, set once by a constructor and only
 * read afterwards. The shorter constructor passes every argument through to the full one and adds
 * a null vendorUi, so a model built that way has no details-screen look and vendorUi must be
 * checked for null before use. The full constructor copies each argument into the field of the
 * same name. It also fills two extra fields from arguments it already stores: name repeats
 * dataStdRetentionText and retentionUnit repeats lifespanDays, so each pair always holds the same
 * string.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * Labels of the vendor details screens from "vendorListUIData" (its "general" and
 * "vendorDetailsUIData" parts) and the app config, as CmpJsonParser.getVendorListData reads them:
 * policy link texts, purpose section titles, lifespan units, disclosure and storage texts.
 */
public final class VendorDataModel {
    /**
     * Stored as given; this class reads no configuration itself, so the right-to-left choice is
     * made by whoever builds the model.
     */
    public final boolean useRtl;
    public final boolean isIab;
    public final String vendorsPolicyText;
    public final String legIntClaimPolicyText;
    public final String consentPurposes;
    public final String legitimateInterestPurposesText;
    public final String specialPurposes;
    public final String specialFeatures;
    public final String features;
    public final String lifespan;
    public final String lifespanDay;
    /**
     * The singular and plural unit words (lifespanDay and lifespanDays, lifespanMonth and
     * lifespanMonths) are kept as separate strings; nothing here chooses between them by count.
     */
    public final String lifespanDays;
    public final String lifespanMonth;
    public final String lifespanMonths;
    public final String disclosureTitle;
    public final String nonCookieUsageText;
    public final String storagePurposes;
    public final String storageDomain;
    public final String storageIdentifierText;
    public final String storageIdentifierType;
    public final String dataRetentionText;
    public final String dataDeclarationText;
    public final String dataStdRetentionText;
    public final String domainsUsed;
    public final String domainUse;
    public final String sdkListText;
    public final String generalVendorsPolicyText;
    /**
     * Stored as given; this class itself draws nothing from it.
     */
    public final boolean showTogglesForGeneralVendors;
    /** The label of a vendor's standard retention row ("dataStdRetentionText") and its unit (days). */
    public final String name;
    /**
     * Always the same string as lifespanDays, because the full constructor copies that argument
     * into both fields.
     */
    public final String retentionUnit;
    /** Labels and colours of the vendor details screen (CmpJsonParser.parseVendorListUi). */
    public final unnamed.ConsentPreferences vendorUi;

    /**
     * The constructor for callers without a parsed vendor details look; all 28 values are the same
     * as in the full constructor.
     */
    public VendorDataModel(boolean useRtl, boolean isIab, String vendorsPolicyText, String legIntClaimPolicyText,
                           String consentPurposes, String legitimateInterestPurposesText, String specialPurposes,
                           String specialFeatures, String features, String lifespan, String lifespanDay,
                           String lifespanDays, String lifespanMonth, String lifespanMonths, String disclosureTitle,
                           String nonCookieUsageText, String storagePurposes, String storageDomain,
                           String storageIdentifierText, String storageIdentifierType, String dataRetentionText,
                           String dataDeclarationText, String dataStdRetentionText, String domainsUsed,
                           String domainUse, String sdkListText, String generalVendorsPolicyText,
                           boolean showTogglesForGeneralVendors) {
        // Delegating keeps a single place where the final fields are assigned; vendorUi becomes
        // null on this path.
        this(useRtl, isIab, vendorsPolicyText, legIntClaimPolicyText, consentPurposes, legitimateInterestPurposesText,
                specialPurposes, specialFeatures, features, lifespan, lifespanDay, lifespanDays, lifespanMonth, lifespanMonths,
                disclosureTitle, nonCookieUsageText, storagePurposes, storageDomain, storageIdentifierText,
                storageIdentifierType, dataRetentionText, dataDeclarationText, dataStdRetentionText, domainsUsed, domainUse,
                sdkListText, generalVendorsPolicyText, showTogglesForGeneralVendors, null);
    }

    /**
     * Every final field must be assigned exactly once on each constructor path, so a new field
     * needs an assignment here, or the class will not compile.
     */
    public VendorDataModel(boolean useRtl, boolean isIab, String vendorsPolicyText, String legIntClaimPolicyText,
                           String consentPurposes, String legitimateInterestPurposesText, String specialPurposes,
                           String specialFeatures, String features, String lifespan, String lifespanDay,
                           String lifespanDays, String lifespanMonth, String lifespanMonths, String disclosureTitle,
                           String nonCookieUsageText, String storagePurposes, String storageDomain,
                           String storageIdentifierText, String storageIdentifierType, String dataRetentionText,
                           String dataDeclarationText, String dataStdRetentionText, String domainsUsed,
                           String domainUse, String sdkListText, String generalVendorsPolicyText,
                           boolean showTogglesForGeneralVendors, unnamed.ConsentPreferences vendorUi) {
        // The order of these assignments does not matter, because nothing reads a field during
        // construction.
        this.vendorUi = vendorUi;
        // name and dataStdRetentionText get the same argument, so a model built with "Standard
        // retention" has that text in both.
        this.name = dataStdRetentionText;
        this.retentionUnit = lifespanDays;
        this.useRtl = useRtl;
        this.isIab = isIab;
        this.vendorsPolicyText = vendorsPolicyText;
        this.legIntClaimPolicyText = legIntClaimPolicyText;
        this.consentPurposes = consentPurposes;
        this.legitimateInterestPurposesText = legitimateInterestPurposesText;
        this.specialPurposes = specialPurposes;
        this.specialFeatures = specialFeatures;
        this.features = features;
        this.lifespan = lifespan;
        this.lifespanDay = lifespanDay;
        this.lifespanDays = lifespanDays;
        this.lifespanMonth = lifespanMonth;
        this.lifespanMonths = lifespanMonths;
        this.disclosureTitle = disclosureTitle;
        this.nonCookieUsageText = nonCookieUsageText;
        this.storagePurposes = storagePurposes;
        this.storageDomain = storageDomain;
        this.storageIdentifierText = storageIdentifierText;
        this.storageIdentifierType = storageIdentifierType;
        this.dataRetentionText = dataRetentionText;
        this.dataDeclarationText = dataDeclarationText;
        this.dataStdRetentionText = dataStdRetentionText;
        this.domainsUsed = domainsUsed;
        this.domainUse = domainUse;
        this.sdkListText = sdkListText;
        this.generalVendorsPolicyText = generalVendorsPolicyText;
        this.showTogglesForGeneralVendors = showTogglesForGeneralVendors;
    }
}
