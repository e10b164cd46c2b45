package com.ixlator.android.vizmangalib.datastore

/** A request for series rows: which list of series the rows come from. */
class MangaDetailRequest {
    /** The series list a request reads: the store, the user's favorites, downloads, purchases, or every series (admin). */
    enum class Type { BROWSE, FAVORITES, DOWNLOADS, PURCHASES, ADMIN }
}
