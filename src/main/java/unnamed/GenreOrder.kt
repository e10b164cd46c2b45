package unnamed

/**
 * Ranks of genres that go ahead of the others in the filter list (a lower rank comes first);
 * genres not listed get 99. No genre is ranked by default.
 */
object GenreOrder {
    @JvmField
    val priorities: Map<String, Int> = emptyMap()
}
