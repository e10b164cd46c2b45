package unnamed;

/**
 * A membership record from the server: auto-renew store ("no" when it does not renew), the paid
 * period in epoch seconds, the offer code and whether the membership product is deactivated.
 * The older membership screens (SubscribeViewModel) also keep in it what they show of the stored
 * membership: its status, price, chapter limits and download limits, the latter under the names
 * that SubscribeActivity reads them by as well.
 */
public final class SubscriptionInfo {
    public final int deactivateSjProduct;
    /**
     * Epoch seconds, not milliseconds; multiply by 1000 for Java time APIs.
     */
    public final long validTo;
    public final long validFrom;
    public final String isAutoRenew;
    public final String offerCode;

    public final SubscriptionStatus status;
    public final SubscriptionStatus subscriptionAction;
    public final String price;
    /** When the chapter limit resets next, as text. */
    public final String resetTime;
    /** Chapters that may still be read in the current period. */
    public final int chaptersUsed;
    public final int chapterLimit;
    /** The limit's period as text ("day", "7 days"). */
    public final String limitPeriod;
    public final String endDate;
    public final int maxDownloads;
    /** How long a download is kept, as text. */
    public final String downloadExpiry;

    public final String autoRenew;
    public final String timeUntilReset;
    public final int remainingUnlocks;
    public final int maxUnlocks;
    public final String unlockPeriod;
    public final String downloadExpiration;

    public SubscriptionInfo(int deactivateSjProduct, long validTo, long validFrom, String isAutoRenew, String offerCode) {
        // Server record form: the screen fields stay null or 0, and status is null.
        this(deactivateSjProduct, validTo, validFrom, isAutoRenew, offerCode, null, null, null, 0, 0, null, null, 0, null);
    }

    public SubscriptionInfo(SubscriptionStatus status, String isAutoRenew, long validTo, String price, String resetTime,
                            int chaptersUsed, int chapterLimit, String limitPeriod, String endDate, int maxDownloads,
                            String downloadExpiry) {
        // Screen form: validFrom and deactivateSjProduct are 0 and offerCode is null.
        this(0, validTo, 0, isAutoRenew, null, status, price, resetTime, chaptersUsed, chapterLimit, limitPeriod,
                endDate, maxDownloads, downloadExpiry);
    }

    private SubscriptionInfo(int deactivateSjProduct, long validTo, long validFrom, String isAutoRenew, String offerCode,
                             SubscriptionStatus status, String price, String resetTime, int chaptersUsed, int chapterLimit,
                             String limitPeriod, String endDate, int maxDownloads, String downloadExpiry) {
        this.deactivateSjProduct = deactivateSjProduct;
        this.validTo = validTo;
        this.validFrom = validFrom;
        this.isAutoRenew = isAutoRenew;
        this.offerCode = offerCode;
        this.status = status;
        // The second names repeat earlier fields for readers that use them: subscriptionAction is
        // status, autoRenew is isAutoRenew, remainingUnlocks is chaptersUsed, and so on. Being
        // final, each pair always holds the same value.
        this.subscriptionAction = status;
        this.price = price;
        this.resetTime = resetTime;
        this.chaptersUsed = chaptersUsed;
        this.chapterLimit = chapterLimit;
        this.limitPeriod = limitPeriod;
        this.endDate = endDate;
        this.maxDownloads = maxDownloads;
        this.downloadExpiry = downloadExpiry;
        this.autoRenew = isAutoRenew;
        this.timeUntilReset = resetTime;
        this.remainingUnlocks = chaptersUsed;
        this.maxUnlocks = chapterLimit;
        this.unlockPeriod = limitPeriod;
        this.downloadExpiration = downloadExpiry;
    }
}
