/*
 * Describes a series query by its series id, view context, optional listing kind and origin flag,
 * as a value object whose equality and hash both use all four fields.
 */
package unnamed

class SeriesMangaQueryInfo(
    @JvmField val seriesId: String,
    @JvmField val viewContext: ViewContext,
    @JvmField val listing: MangaKind?,
    @JvmField val mangaOrigin: Boolean,
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // The exact class is required, so a subclass instance is never equal to this one.
        if (o == null || o::class != SeriesMangaQueryInfo::class) {
            return false
        }
        val that = o as SeriesMangaQueryInfo?
        return seriesId == that!!.seriesId && viewContext == that.viewContext && listing == that.listing && mangaOrigin == that.mangaOrigin
    }

    /**
     * Mixes the same four fields with the usual multiplier 31; a null listing adds 0, which keeps
     * the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + viewContext.hashCode()
        result = 31 * result + (listing?.hashCode() ?: 0)
        result = 31 * result + mangaOrigin.hashCode()
        return result
    }
}
