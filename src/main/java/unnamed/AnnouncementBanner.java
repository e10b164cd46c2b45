package unnamed;

/**
 * The announcement the store answer may carry: its text and link, its colours and the epoch
 * seconds between which it is shown.
 */
public final class AnnouncementBanner {
    /**
     * Epoch seconds; the banner shows only between validFrom and validTo.
     */
    public long validFrom;
    public long validTo;
    public String url;
    public String displayText;
    public int backgroundColor;
    public int textColor;
}
