package com.lansano.otpublishers.headless.cmp.ui.datamodels;

/**
 * The labels of a vendor's device storage disclosures (from vendorDetailsUIData): identifier (s),
 * type (t), domain (r), lifespan (j), purposes (q), and the words of a lifespan in days (day,
 * days).
 */
public class l {
    /**
     * Each label is null until it is filled from the configuration.
     */
    public String s;
    public String t;
    public String r;
    public String j;
    public String q;
    public String day;
    public String days;
}
