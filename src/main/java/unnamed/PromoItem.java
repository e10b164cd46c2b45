package unnamed;

/**
 * One promo banner: its image URL, a label (the image's file name) and the target URL a tap
 * opens.
 */
public final class PromoItem {
    public final String url;
    public final String label;
    public final String target;
    /** The same image URL and target, under the names the carousel reads them by. */
    public final String imageUrl;
    public final String linkUrl;

    public PromoItem(String url, String label, String target) {
        this.url = url;
        this.label = label;
        this.target = target;
        // imageUrl and linkUrl always equal url and target; only this constructor sets them.
        this.imageUrl = url;
        this.linkUrl = target;
    }

    @Override
    public String toString() {
        // Leaves out imageUrl and linkUrl, which repeat url and target.
        return "PromoItem(url=" + url + ", label=" + label + ", target=" + target + ")";
    }
}
