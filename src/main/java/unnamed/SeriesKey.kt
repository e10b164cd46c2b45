/*
 * A key pairing an optional user with an optional series id. Equality and the hash use both
 * fields, a null field hashes as 0, and a subclass instance never equals a SeriesKey.
 */
package unnamed

class SeriesKey(
    val series: AuthUser?,
    @JvmField val seriesId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SeriesKey::class.java) return false

        other as SeriesKey

        return series == other.series && seriesId == other.seriesId
    }

    override fun hashCode(): Int {
        var result = series?.hashCode() ?: 0
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        return result
    }

}
