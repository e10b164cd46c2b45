package unnamed

/** Asked by the series grid to load its content again. */
fun interface SeriesGridListener {
    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed for it.
     */
    fun onReload()
}
