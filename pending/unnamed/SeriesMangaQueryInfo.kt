package unnamed

class SeriesMangaQueryInfo(
    val seriesId: String,
    val viewContext: ViewContext,
    val listing: ListingType?,
    val includeHidden: Boolean,
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // The exact class is compared, so subclasses never equal this type.
        if (o == null || o::class != SeriesMangaQueryInfo::class) {
            return false
        }
        val that = o as SeriesMangaQueryInfo?
        return seriesId == that!!.seriesId && viewContext == that.viewContext && listing == that.listing && includeHidden == that.includeHidden
    }
}
