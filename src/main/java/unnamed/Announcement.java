package unnamed;

/**
 * The store announcement shown above the home rows: HTML text, its colours, the URL a tap opens,
 * and the window (epoch seconds, -1 for an open side) in which it shows.
 */
public final class Announcement {
    public String text;
    public String url;
    public int bgColor;
    public int textColor;
    /**
     * -1 leaves that side of the window open; a set value is epoch seconds.
     */
    public long validFrom = -1;
    public long validTo = -1;
}
