/*
 * Holds the immutable view state of a series detail screen, with value equality over all six
 * fields. The int argument to the constructor is a bitmask of defaults: bit 1 replaces tabs and
 * bit 32 replaces genres with a shared empty list, and other bits are ignored. The selected tab is
 * always CHAPTERS and all three tab titles are always empty strings. For example, a mask of 33
 * yields empty tabs and genres whatever lists are passed.
 */
package unnamed;

import java.util.List;

public final class SeriesDetailViewState {
    public final String chapterTabTitle;
    public final String gnTabTitle;
    public final List genres;
    public final String recommendedTabTitle;
    public final SeriesTab selectedTab;
    public final List tabs;

    /**
     * Lists whose default bit is set are never read, so null may be passed for them.
     */
    public SeriesDetailViewState(List list, List list2, int i) {
        List list3;
        List genres2;
        EmptyIterables emptyList = EmptyIterables.a;
        if ((i & 1) != 0) {
            list3 = emptyList;
        } else {
            list3 = list;
        }
        SeriesTab seriesTab = SeriesTab.CHAPTERS;
        if ((i & 32) != 0) {
            genres2 = emptyList;
        } else {
            genres2 = list2;
        }
        Checks.i(list3, "tabs");
        Checks.i(genres2, "genres");
        this.tabs = list3;
        this.selectedTab = seriesTab;
        this.chapterTabTitle = "";
        this.gnTabTitle = "";
        this.recommendedTabTitle = "";
        this.genres = genres2;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch; selectedTab is an enum
     * compared by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesDetailViewState)) {
            return false;
        }
        SeriesDetailViewState seriesDetailViewState = (SeriesDetailViewState) obj;
        if (!Checks.c(this.tabs, seriesDetailViewState.tabs)) {
            return false;
        }
        if (this.selectedTab != seriesDetailViewState.selectedTab) {
            return false;
        }
        if (!Checks.c(this.chapterTabTitle, seriesDetailViewState.chapterTabTitle)) {
            return false;
        }
        if (!Checks.c(this.gnTabTitle, seriesDetailViewState.gnTabTitle)) {
            return false;
        }
        if (!Checks.c(this.recommendedTabTitle, seriesDetailViewState.recommendedTabTitle)) {
            return false;
        }
        if (!Checks.c(this.genres, seriesDetailViewState.genres)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from tabs hash times 31 plus the selectedTab hash, folds in the three titles one
        // after another with multiplier 31, and adds the genres hash last.
        return this.genres.hashCode() + HashCombiner.i(HashCombiner.i(HashCombiner.i((this.selectedTab.hashCode() + (this.tabs.hashCode() * 31)) * 31, 31, this.chapterTabTitle), 31, this.gnTabTitle), 31, this.recommendedTabTitle);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeriesDetailViewState(tabs=");
        sb.append(this.tabs);
        sb.append(", selectedTab=");
        sb.append(this.selectedTab);
        sb.append(", chapterTabTitle=");
        StringBuilders.j(sb, this.chapterTabTitle, ", gnTabTitle=", this.gnTabTitle, ", recommendedTabTitle=");
        sb.append(this.recommendedTabTitle);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(")");
        return sb.toString();
    }
}
