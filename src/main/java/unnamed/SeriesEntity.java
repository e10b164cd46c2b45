package unnamed;

import android.os.Bundle;

/**
 * One row of the series table. The NOT NULL text columns (id, vanityurl, title) have setters that
 * refuse null; flag columns are booleans.
 */
public final class SeriesEntity implements java.io.Serializable {
    /**
     * The NOT NULL text columns start as "", so a new row never holds null in them.
     */
    public String id = "";
    public String linkToSeriesId;
    public String vanityUrl = "";
    public String title = "";
    public boolean published;
    public boolean rtl;
    public String titleSort;
    public String tagline;
    public String synopsis;
    public String linkImgUrl;
    public String keyartUrl;
    public String rating;
    public String genres;
    public String tags;
    public String recommendedSeriesIds;
    public String latestAuthor;
    public String lastReadLabel;
    public int lastReadChapter;
    public int lastReadVolume;
    public long lastReadDate;
    public boolean lastReadComplete;
    public boolean showVolume;
    public boolean showChapter;
    public int numGns;
    public int numChapters;
    public int numChaptersFree;
    public long chapterLatestNum;
    public long chapterLatestPubDate;
    public long chapterLastNum;
    public int randomOrder;
    public String label;
    public String productIdMonth;
    public String originalJson;
    public String priceMonth;
    public double priceMonthWeb;
    public long validTo;
    public String isAutoRenew;
    /**
     * Where the series stands in the continue reading list (newest first): its last read date in
     * seconds when the list is loaded, moved when the user drags the series elsewhere.
     */
    public long sortTime;

    /** The analytics parameters of a tap on this series. */
    public final Bundle analyticsBundle() {
        // Each call builds a new Bundle, so a caller may add to it without affecting others.
        Bundle bundle = new Bundle();
        bundle.putString("Label", title);
        bundle.putString("Series", title);
        bundle.putString("MangaSeriesCommonID", id);
        bundle.putString("SeriesVanityURL", vanityUrl);
        return bundle;
    }

    public final void setId(String str) {
        // Throws on null, matching the NOT NULL column; setVanityUrl and setTitle do the same.
        Checks.checkParameterNotNull(str, "<set-?>");
        id = str;
    }

    public final void setVanityUrl(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        vanityUrl = str;
    }

    /** setVanityUrl under the name some database code calls. */
    public final void setVanityurl(String str) {
        // Both names share one check, so a null fails under either.
        setVanityUrl(str);
    }

    public final void setTitle(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        title = str;
    }
}
