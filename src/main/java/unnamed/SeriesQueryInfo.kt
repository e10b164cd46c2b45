/*
 * Carries the parameters of one series query, with value-based equals, hashCode and toString. Its
 * arrays are compared and hashed by content, so queries built from separate arrays with equal
 * elements match.
 */
package unnamed

import java.util.Arrays

class SeriesQueryInfo(
    seriesViewContext: SeriesViewContext,
    searchText: String,
    sort: Int,
    seriesIds: Array<String>?,
    vanityurls: Array<String>?,
    filter: SeriesFilter?,
    genres: ArrayList<String>
) {

    val seriesViewContext = seriesViewContext;
    val searchText  = searchText;
    val sort = sort;
    val seriesIds = seriesIds;
    val vanityurls = vanityurls;
    val filter = filter;
    val genres = genres;

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true;

        // A null other has a null class, so it returns false here before the cast.
        if (other?.javaClass != this.javaClass)
        {
            return false;
        }

        val item  = other as SeriesQueryInfo
        //where other is not null and is same class, check against its properties.
        //arrays match when both are null or both have equal content; genres are compared as lists.

                val requirementsAreContentOrSameTarget
                        =
                        (this.vanityurls == item.vanityurls)
                                || (this.vanityurls != null && item.vanityurls != null && this.vanityurls.contentEquals(item.vanityurls))
                // Two null arrays match through ==, one null and one non-null array fail both
                // tests, and two non-null arrays match element by element. For example, two
                // separate arrayOf("a") arrays match.
                val requireAreEqual
                        = (this.seriesIds == item.seriesIds)
                                || (this.seriesIds != null && item.seriesIds != null && this.seriesIds.contentEquals(
                            item.seriesIds
                        ));
                val requirementMet2 = seriesViewContext == item.seriesViewContext;
                val requirementMet3 = searchText == item.searchText;
                val requirementMet4 =  sort == item.sort;
                val requirementMet5 = filter == item.filter;
                // ArrayList equality compares elements in order, so the same genres in a different
                // order do not match.
                val requirementMet6 = genres == item.genres;

        return (requirementsAreContentOrSameTarget && requireAreEqual && requirementMet2 && requirementMet3 && requirementMet4 && requirementMet5 && requirementMet6);

    }


    /**
     * Combines the same fields that equals compares, using 31 as the multiplier, so equal queries
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = seriesViewContext.hashCode();
        result = result * 31 + searchText.hashCode();
        result = result * 31 + sort;
        // The content hash mirrors contentEquals in equals. An identity hash would give equal
        // queries different hashes.
        result = result * 31 + (if (seriesIds == null) 0 else Arrays.hashCode(seriesIds));
        result = result * 31 + (if (vanityurls == null) 0 else Arrays.hashCode(vanityurls));
        result = result * 31 + (filter?.hashCode() ?: 0);
        result = result * 31 + genres.hashCode();
        return result;
    }

    /**
     * Arrays.toString prints the array elements, or "null" for a null array, instead of the
     * array's identity.
     */
    override fun toString(): String {
        return "SeriesQueryInfo(" +
                "seriesViewContext=" + seriesViewContext +
                ", searchText=" + searchText +
                ", sort=" + sort +
                ", seriesIds=" + Arrays.toString(seriesIds) +
                ", vanityurls=" + Arrays.toString(vanityurls) +
                ", filter=" + filter +
                ", genres=" + genres +
                ")"
    }
}
