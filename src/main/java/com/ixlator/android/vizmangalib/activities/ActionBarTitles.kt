package com.ixlator.android.vizmangalib.activities

import androidx.appcompat.app.ActionBar

/** Sets the action bar's title: the call `SeriesLiveListActivity` makes as `v`. */
fun ActionBar.v(title: String) {
    // The Kotlin property setter calls ActionBar.setTitle with the given text.
    this.title = title
}
