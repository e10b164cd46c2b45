package unnamed;

/** Where a downloaded file came from. */
public final class DownloadSource {
    /**
     * Stored exactly as given; the constructor neither checks nor normalises it.
     */
    public final String url;

    public DownloadSource(String url) {
        this.url = url;
    }
}
