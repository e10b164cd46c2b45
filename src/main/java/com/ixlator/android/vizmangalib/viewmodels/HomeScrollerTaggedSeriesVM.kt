/*
 * Holds per-tag state for a tagged-series scroller: a selected TagState, the current tag, and two
 * string-keyed ArrayMaps. The lateinit fields throw if read before they are assigned.
 */
package com.ixlator.android.vizmangalib.viewmodels

import android.util.ArrayMap
import unnamed.BaseViewModel
import unnamed.Repository
import unnamed.TagState

class HomeScrollerTaggedSeriesVM
    (val repository: Repository) :
    BaseViewModel()
{
    lateinit var selectedTagState: TagState
    lateinit var currentTag: String
    val taggedSeriesByTag = ArrayMap<String, Any>()
    val taggedSeriesByKey = ArrayMap<String, Any>()
}
