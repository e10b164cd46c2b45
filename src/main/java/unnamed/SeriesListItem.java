package unnamed;

/**
 * One row of the series list, made from a row of the series table: what the row shows, the ids a
 * click needs, and the state of the series' membership purchase.
 */
public final class SeriesListItem {
    public final String id;
    /** The parent series a linked series opens, or null. */
    public final String seriesId;
    public final String vanityUrl;
    public final String title;
    public final String sortTitle;
    public final String author;
    public final String subtitle;
    public final String bannerText;
    /** Identifies the row's images to the image view, so an unchanged image is not reloaded. */
    public final String imageId;
    public final String linkImagePath;
    public final String keyArtPath;
    public final int subscriptionTier;
    public final PurchaseStatus purchaseStatus;
    /** A series shown neither by volume nor by chapter is a run of issues, shown as a grid. */
    private final boolean issueGrid;

    public SeriesListItem(SeriesEntity series, long now) {
        this.id = series.id;
        this.seriesId = series.linkToSeriesId;
        this.vanityUrl = series.vanityUrl;
        this.title = series.title;
        // A null titleSort falls back to the title. An empty titleSort is kept as it is.
        this.sortTitle = series.titleSort != null ? series.titleSort : series.title;
        this.author = series.latestAuthor;
        this.subtitle = series.tagline;
        this.bannerText = series.label;
        // The image key is the series id, so each series has its own image key.
        this.imageId = series.id;
        this.linkImagePath = series.linkImgUrl;
        this.keyArtPath = series.keyartUrl;
        // Tier 1 only when productIdMonth is non-null and non-empty. Null or "" gives 0.
        this.subscriptionTier = series.productIdMonth != null && series.productIdMonth.length() > 0 ? 1 : 0;
        this.issueGrid = !series.showVolume && !series.showChapter;
        // Checked first, so a validTo of zero or less gives NONE, never EXPIRED.
        if (series.validTo <= 0L) {
            this.purchaseStatus = PurchaseStatus.NONE;
        } else if (series.validTo * 1000L < now) {
            this.purchaseStatus = PurchaseStatus.EXPIRED;
        } else if ("1".equals(series.isAutoRenew) || "true".equalsIgnoreCase(series.isAutoRenew)) {
            this.purchaseStatus = PurchaseStatus.ACTIVE;
        } else {
            this.purchaseStatus = PurchaseStatus.EXPIRING;
        }
    }

    public final boolean isIssueGrid() {
        return issueGrid;
    }
}
