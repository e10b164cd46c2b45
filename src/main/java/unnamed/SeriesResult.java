package unnamed;

/**
 * A series row with the counts some series queries add: purchased items, downloaded chapters and
 * volumes, unpublished chapters and volumes. A count the query does not select is null.
 */
public final class SeriesResult {
    public final SeriesEntity series;
    /**
     * Integer, not int, so a count the query leaves out stays null instead of reading as 0.
     */
    public final Integer numPurchases;
    public final Integer numDownloadsCH;
    public final Integer numDownloadsGN;
    public final Integer numUnpubCH;
    public final Integer numUnpubGN;

    public SeriesResult(SeriesEntity series, Integer numPurchases, Integer numDownloadsCH, Integer numDownloadsGN,
                        Integer numUnpubCH, Integer numUnpubGN) {
        this.series = series;
        this.numPurchases = numPurchases;
        this.numDownloadsCH = numDownloadsCH;
        this.numDownloadsGN = numDownloadsGN;
        this.numUnpubCH = numUnpubCH;
        this.numUnpubGN = numUnpubGN;
    }
}
