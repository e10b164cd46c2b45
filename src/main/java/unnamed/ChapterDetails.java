/*
 * Holds one manga entry, either a chapter or a volume, as read from the manga table, and derives
 * from it what the app shows and reports. The column-named fields are filled first;
 * copyColumnFields then copies each into the field that the other methods read, so those fields
 * keep their defaults until that copy has run. Timestamps are kept in epoch seconds, turned into
 * dates by multiplying by 1000, and compared with TimeUtils.currentDate to decide whether a
 * chapter is released, free or member-only. Those decisions feed the display title, the
 * release-date text, the entitlement checks and the analytics bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ChapterDetails {
    public static final int UNSET_VALUE = 0;
    public final Date createdDate = new Date();

    public int accessType;
    public int bookmarkCount;
    /**
     * Chapter number times ten, so 125 stands for chapter 12.5; the unset -1 is treated by
     * formatChapterNumber as having no number.
     */
    public int chapterNumberTenths = -1;
    public String coverUrl;
    public long createdAt;
    public String description;
    /**
     * Epoch seconds after which a released chapter stops being free and becomes member-only; null
     * means it stays free.
     */
    public Long freeTimestamp;
    public Long expiryTime;
    public String imageUrl;
    public boolean isChapter;
    public boolean isDownloaded;
    public boolean isEntitled;
    public boolean isExpired;
    public boolean isFavorite;
    public boolean isNew;
    public boolean isPurchased;
    /**
     * Ids start as "-1" and the series strings as empty, so they hold a value before any setter
     * runs.
     */
    public String mangaCommonId = "-1";
    public String mangaSeriesCommonId = "-1";
    public Long publishTimestamp;
    public int pageTotal;
    public float progressFraction;
    public Long purchaseTime;
    public String releaseDate;
    /**
     * Epoch seconds of release, turned into a Date by getReleaseDate; null means no release time
     * is known.
     */
    public Long releaseTimestamp;
    public float rating;
    public String seriesTitle = "";
    public String seriesVanityUrl = "";
    public String shareUrl;
    public String sourceUrl;
    public String thumbnailUrl;
    public String title;
    public boolean isBookmarked;
    public boolean isFreePreview;
    public boolean isHidden;
    public boolean isHighlighted;
    public long timestamp;
    public long updatedAt;
    public int volumeNumber = -1;
    public int numPages;
    public int pageNum;
    public String volumeName;
    public boolean showVolumeTitle = true;
    public boolean showChapterTitle = true;
    public String author;
    public int sortKey = -1;
    public String publisher;

    // The manga table's columns under the names that the manga queries give them; copyColumnFields
    // hands each on to the field that the app reads it by (the one that ArgumentPool writes back).
    public long issueDate;
    public int volume = -1;
    public int chapter = -1;
    public String androidProductId;
    public String originalJson;
    public String price;
    public String thumbUrl;
    public int previewPages;
    public boolean rtl;
    public long volumeSize;
    public int pendingAction;
    public String nextMangaCommonId;
    public String parentMangaCommonId;
    public Long epochPubDate;
    public Long epochExpDate;
    public Long epochDownloadExpDate;
    public float webPrice;
    public boolean showVolume = true;
    public boolean showChapter = true;
    public boolean published;
    public boolean free;
    public boolean purchased;
    public boolean downloaded;
    public boolean blankFirstPage;
    public Long saleStartTime;
    public Long saleStopTime;
    public float webSalePrice;
    public int randomOrder;
    public String seriesTitleSort;
    public boolean featured;
    public boolean newPokemon;
    public long markTime;
    public boolean isMessage;

    /** Called once a query has set a row's columns: each column's value under the app's name. */
    public final ChapterDetails copyColumnFields() {
        // Plain one-to-one copies with no conversion, so a column field changed after this call is
        // not seen by the other methods until it runs again.
        timestamp = issueDate;
        volumeNumber = volume;
        chapterNumberTenths = chapter;
        volumeName = androidProductId;
        description = originalJson;
        author = price;
        publisher = thumbUrl;
        bookmarkCount = previewPages;
        isFavorite = rtl;
        createdAt = volumeSize;
        accessType = pendingAction;
        shareUrl = nextMangaCommonId;
        releaseDate = parentMangaCommonId;
        releaseTimestamp = epochPubDate;
        freeTimestamp = epochExpDate;
        publishTimestamp = epochDownloadExpDate;
        rating = webPrice;
        showVolumeTitle = showVolume;
        showChapterTitle = showChapter;
        isPurchased = published;
        isFreePreview = free;
        isEntitled = purchased;
        isDownloaded = downloaded;
        isHidden = blankFirstPage;
        purchaseTime = saleStartTime;
        expiryTime = saleStopTime;
        progressFraction = webSalePrice;
        numPages = randomOrder;
        sourceUrl = seriesTitleSort;
        isBookmarked = featured;
        isHighlighted = newPokemon;
        updatedAt = markTime;
        isExpired = isMessage;
        // Returning this lets the caller use the row in the same expression.
        return this;
    }

    /** formatChapterNumber under the name that the series page's next-chapter row calls. */
    public final String formattedChapterNumber() {
        return formatChapterNumber();
    }

    public final String formatChapterNumber() {
        ChapterDetails chapterDetails = this;
        // Only chapters have a number: 125 tenths gives 12.5f, while volumes get 0 and so format
        // as null.
        float chapterNumber = isChapter ? chapterDetails.chapterNumberTenths / 10.0f : 0.0f;
        String format = null;
        // Zero and negative values, including the unset -1 (which is -0.1), give null.
        if (chapterNumber > 0.0f) {
            // Whole numbers drop the fraction, so 120 gives "12"; others use one decimal with the
            // US locale, so 125 gives "12.5" with a dot whatever the device locale.
            if (chapterNumber == (int)chapterNumber) {
                boolean b = PrefsUtils.enabled;
                Locale locale = Locale.US;
                format = "" + (int) chapterNumber;
            } else {
                Object[] objectArray = new Object[]{chapterNumber};
                boolean b2 = PrefsUtils.enabled;
                format = String.format(Locale.US, "%.1f", objectArray);
            }
        }
        return format;
    }

    public final Bundle buildAnalyticsBundle(Context context) {
        ChapterDetails chapterDetails = this;
        Checks.checkParameterNotNull(context, "context");
        Bundle bundle = new Bundle();
        // The label starts with the series title, e.g. "Title, Chapter 12.5" for a chapter or
        // "Title, Volume 3 - PREVIEW" for a free preview volume.
        StringBuffer stringBuffer = new StringBuffer(chapterDetails.seriesTitle);
        if (chapterDetails.isChapter) {
            stringBuffer.append(", Chapter ");
            stringBuffer.append(chapterDetails.formatChapterNumber());
        } else {
            // Series id "122" is labelled by issue instead of volume, here and in the Type value
            // below.
            if (Checks.areEqual(chapterDetails.mangaSeriesCommonId, "122")) {
                stringBuffer.append(", Issue ");
            } else {
                stringBuffer.append(", Volume ");
            }
            stringBuffer.append(chapterDetails.volumeNumber);
            if (chapterDetails.isFreePreview) {
                // The anchored pattern accepts only a title of exactly "Free Preview" followed by
                // any number of exclamation marks; any other free-preview title is tagged FREE.
                Pattern pattern = Pattern.compile("^Free Preview!*$");
                String title = chapterDetails.title;
                Checks.checkNotNull((Object) title);
                boolean b = pattern.matcher(title).find();
                if (b) {
                    stringBuffer.append(" - PREVIEW");
                } else {
                    stringBuffer.append(" - FREE");
                }
            }
        }
        String string = stringBuffer.toString();
        Checks.checkExpressionNotNull((Object) string, "toString(...)");
        bundle.putString("Label", string);
        bundle.putString("Series", chapterDetails.seriesTitle);

        String label = null;
        if (chapterDetails.isChapter) {
            // released, but the member date has not yet passed
            Date releaseDate = chapterDetails.getReleaseDate();
            // Without a release time, or before it, no free label is set and the fallback below
            // picks the type.
            if (releaseDate != null && TimeUtils.currentDate().after(releaseDate)) {
                Long freeTimestamp = chapterDetails.freeTimestamp;
                Date memberDate = null;
                // A missing free-until time leaves memberDate null, so the chapter keeps the free
                // label.
                if (freeTimestamp != null) {
                    long longValue = freeTimestamp * 1000;
                    memberDate = new Date();
                    memberDate.setTime(longValue);
                }
                if (memberDate == null || !TimeUtils.currentDate().after(memberDate)) {
                    label = "Free Chapter";
                }
            }
            // Unreleased chapters, chapters without a release time and chapters past their
            // free-until time end here; only the last case passes isMemberChapter, the rest become
            // Preview.
            if (label == null) {
                label = chapterDetails.isMemberChapter() ? "Member Chapter" : "Preview";
            }
        }
        else if (chapterDetails.isFreePreview) {
            label = "Free Volume";
        }
        else if(Checks.areEqual(chapterDetails.mangaSeriesCommonId, "122")) {
            label = "Issue";
        }
        else if(chapterDetails.isDownloaded || chapterDetails.isEntitled) {
            label = "Volume";
        } else {
            label = "Preview";
        }

        bundle.putString("Type", label);
        bundle.putString("Feature",
                chapterDetails.isDownloaded ? "Downloaded" : "Streaming");
        // Entitled follows isUserEntitled, so a member chapter reports Yes only while the sj
        // subscription is active.
        bundle.putString("Entitled",
                chapterDetails.isUserEntitled(context) ? "Yes" : "No");
        bundle.putString("MangaSeriesCommonID", chapterDetails.mangaSeriesCommonId);
        bundle.putString("MangaCommonID", chapterDetails.mangaCommonId);
        bundle.putString("SeriesVanityURL", chapterDetails.seriesVanityUrl);
        if (chapterDetails.isChapter) {
            bundle.putString("SubscriptionType", "sj");
            // Sent as the float tenths value widened to double, so 125 gives 12.5 exactly while
            // 123 carries float rounding near 12.3; the inner isChapter test always holds here.
            bundle.putDouble("ChapterNumber",
                    chapterDetails.isChapter ?
                            chapterDetails.chapterNumberTenths / 10.0f : 0.0f);
        }
        return bundle;
    }

    public final String getDisplayTitle() {
        String title = this.title;
        // Chapters shown by number get "Chapter " plus the formatted number, e.g. "Chapter 12.5";
        // volumes shown by number need a positive volumeNumber, so the unset -1 keeps the stored
        // title.
        if (isChapter && showChapterTitle) {
            String formatChapterNumber = formatChapterNumber();
            Checks.checkNotNull((Object) formatChapterNumber);
            title = "Chapter " + formatChapterNumber;
        } else if (!isChapter && showVolumeTitle && volumeNumber > 0) {
            title = Strings.concat(volumeNumber, "Volume ");
        }
        // Falls back to the series title when the chosen title is null or blank.
        return (title != null && !StringUtils.isBlank(title)) ? title : this.seriesTitle;
    }

    public final String formatReleaseDate(Context context, boolean force) {
        String releaseDate = this.releaseDate;
        // The releaseDate string only gates the result; the shown date always comes from
        // releaseTimestamp, and with force set a blank string is ignored.
        if (releaseDate == null || StringUtils.isBlank(releaseDate)) {
            if (!force) {
                return null;
            }
        }
        String str = null;
        Date releaseDate2 = getReleaseDate();
        if (releaseDate2 != null) {
            if (!force) {
                // Without force, release dates more than three months before now are hidden; field
                // 2 is Calendar.MONTH.
                Calendar calendar = Calendar.getInstance();
                calendar.add(2, -3);
                if (releaseDate2.before(calendar.getTime())) {
                    return null;
                }
            }
            // Flag 16 is DateUtils.FORMAT_SHOW_DATE, so only the date is shown, in the device's
            // format.
            str = DateUtils.formatDateTime(context, releaseDate2.getTime(), 16);
        }
        // Null when there is no release timestamp, even with force set.
        return str;
    }

    public final Date getReleaseDate() {
        Long releaseTimestamp = this.releaseTimestamp;
        Date date = null;
        if (releaseTimestamp != null) {
            // Seconds to milliseconds as a long, e.g. 1000 becomes 1,000,000 ms.
            long longValue = releaseTimestamp * 1000;
            date = new Date();
            date.setTime(longValue);
        }
        return date;
    }

    public final boolean hasBookmarks() {
        return this.bookmarkCount > 0;
    }

    /** isMemberChapter under the name that the series page's next-chapter row calls. */
    public final boolean isMemberOnly() {
        return isMemberChapter();
    }

    public final boolean isMemberChapter() {
        boolean b = false;
        // True only for a chapter whose release time and free-until time both exist and have both
        // passed; a null free-until time keeps it free, so false.
        if (isChapter) {
            Date releaseDate = getReleaseDate();
            if (releaseDate != null) {
                if (TimeUtils.currentDate().after(releaseDate)) {
                    Long freeTimestamp = this.freeTimestamp;
                    Date date = null;
                    if (freeTimestamp != null) {
                        long longValue = freeTimestamp * 1000;
                        date = new Date();
                        date.setTime(longValue);
                    }
                    if (date != null) {
                        if (TimeUtils.currentDate().after(date)) {
                            b = true;
                        }
                    }
                }
            }
        }
        return b;
    }

    public final boolean isAccessible() {
        // Any chapter counts as accessible, as does a volume that is purchased, entitled,
        // downloaded or has accessType 1.
        return isPurchased || isEntitled || 1 == accessType
                || isDownloaded || isChapter;
    }

    public final boolean isUserEntitled(Context context) {
        Checks.checkParameterNotNull(context, "context");
        // The entitlement flag wins; otherwise only a member chapter can be entitled, and only
        // through an active sj subscription, so free chapters and unowned volumes give false.
        if (isEntitled) {
            return true;
        }
        if (isMemberChapter()) {
            int archiveKey = ChapterArchiveKeys.defaultKey;
            return SubscriptionUtils.isSubscriptionActive(context, "sj");
        }
        return false;
    }

    public final boolean canPurchase(BaseActivity context) {
        Checks.checkParameterNotNull(context, "context");
        // Only a volume that is not a free preview, not already entitled and not downloaded can be
        // bought.
        return !isChapter && !isFreePreview && !isUserEntitled(context) && !isDownloaded;
    }

    public final void setMangaCommonId(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        mangaCommonId = str;
    }

    /** setMangaCommonId under the name that the manga queries call. */
    public final void setId(String str) {
        setMangaCommonId(str);
    }

    public final void setMangaSeriesCommonId(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        mangaSeriesCommonId = str;
    }

    public final void setSeriesTitle(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        seriesTitle = str;
    }

    public final void setSeriesVanityUrl(String str) {
        Checks.checkParameterNotNull(str, "<set-?>");
        seriesVanityUrl = str;
    }

    /**
     * Returns whether the read progress counts as read: fully read always does,
     * partially or mostly read only when {@code fullyReadOnly} is false.
     */
    public final boolean isVisibleForReadStatus(Context context, boolean fullyReadOnly) {
        int p = MangaParser.readPageCount(context, mangaCommonId);
        double d = 0.0;
        int i = pageTotal;
        // With no page total or a negative read count the ratio stays 0 and falls in UNREAD; d is
        // never negative, so UNDEFINED is not reached from here.
        if (i > 0 && p >= 0) {
            d = ((double) p) / ((double) i);
        }
        ReadStatus status;
        if (d < 0.0) {
            status = ReadStatus.UNDEFINED;
        } else if (d < 0.05) {
            status = ReadStatus.UNREAD;
        } else if (d < 0.35) {
            status = ReadStatus.BARELY_READ;
        } else if (d < 0.65) {
            status = ReadStatus.PARTIALLY_READ;
        } else if (d < 0.95) {
            status = ReadStatus.MOSTLY_READ;
        } else {
            // The count is read again; a chapter whose count is not exactly pageTotal, such as 19
            // of 20, stays MOSTLY_READ, while volumes count as fully read from 95%.
            int readPages = MangaParser.readPageCount(context, mangaCommonId);
            status = (readPages != pageTotal) & isChapter ? ReadStatus.MOSTLY_READ : ReadStatus.FULLY_READ;
        }
        // The answer is picked by the status's declaration position: positions 0 to 2 give false,
        // 3 and 4 give true unless fullyReadOnly, 5 gives true, and any other position throws.
        int ordinal = status.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3 && ordinal != 4) {
                if (ordinal != 5) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (fullyReadOnly) {
                return false;
            }
            return true;
        }
        return false;
    }
    // Other files read a manga's columns under the columns' own names; each of these hands on to
    // the field that the database mapping fills from that column.

    /** The manga id. */
    public final String getSid() {
        return mangaCommonId;
    }

    /** The id of the manga's series. */
    public final String getSeriesId() {
        return mangaSeriesCommonId;
    }

    /** The title of the manga's series, shown above or beside the manga's own title. */
    public final String getSubtitle() {
        return seriesTitle;
    }

    /** The author column. */
    public final String getScanlator() {
        return coverUrl;
    }

    /** The epoch_exp_date column: when a chapter stops being free, in seconds. */
    public final Long getExpiresAt() {
        return freeTimestamp;
    }

    /**
     * Same result as formatReleaseDate with the same arguments.
     */
    public final String desc(Context context, boolean force) {
        return formatReleaseDate(context, force);
    }
}
