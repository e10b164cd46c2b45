package unnamed

class MangaQueryInfo(id: String?, name: String?, slug: String?, count: Int?) {
    val id: String?
    val name: String?
    val slug: String?
    val count: Int?

    // The same four values under the names that the query factory reads: the manga id, the parent
    // manga id (seriesId), the series id (seriesKey) and the volume (number).
    @JvmField val mangaId: String? = id
    @JvmField val seriesId: String? = name
    @JvmField val seriesKey: String? = slug
    @JvmField val number: Int? = count

    init {
        this.id = id
        this.name = name
        this.slug = slug
        this.count = count
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val mangaQueryInfo: MangaQueryInfo = obj as MangaQueryInfo
        // Both null counts as equal; for non-null, case matters, so "One" and "one" differ.
        val idEqual = (id == null && mangaQueryInfo.id == null) || id.equals(
            mangaQueryInfo.id,
            ignoreCase = false,
        )
        val nameEqual = (name == null && mangaQueryInfo.name == null) || name.equals(
            mangaQueryInfo.name,
            ignoreCase = false,
        )
        val slugEqual = (slug == null && mangaQueryInfo.slug == null) || slug.equals(
            mangaQueryInfo.slug,
            ignoreCase = false,
        )
        // All negative counts count as equal.
        val countEqual = count == mangaQueryInfo.count ||
            ((count ?: 0) < 0 && (mangaQueryInfo.count ?: 0) < 0)
        // equals is overridden without hashCode, so hashed collections may not match equal
        // instances.
        return idEqual && nameEqual && slugEqual && countEqual
    }
}
