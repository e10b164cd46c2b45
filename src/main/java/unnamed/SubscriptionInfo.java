package unnamed;

/**
 * A membership record from the server: auto-renew store ("no" when it does not renew), the paid
 * period in epoch seconds, the offer code and whether the membership product is deactivated.
 */
public final class SubscriptionInfo {
    public final int deactivateSjProduct;
    public final long validTo;
    public final long validFrom;
    public final String isAutoRenew;
    public final String offerCode;

    public SubscriptionInfo(int deactivateSjProduct, long validTo, long validFrom, String isAutoRenew, String offerCode) {
        this.deactivateSjProduct = deactivateSjProduct;
        this.validTo = validTo;
        this.validFrom = validFrom;
        this.isAutoRenew = isAutoRenew;
        this.offerCode = offerCode;
    }
}
