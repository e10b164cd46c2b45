/*
 * Drives a manga detail screen from three inputs: series id, sort order and a detail request. Each
 * input is a holder created lazily from LiveDataInitializers. Each flow is nq5.W applied to one
 * holder and a RepositoryLiveDataMapper built from the repository and a number. seriesIdSource
 * feeds both seriesIdFlow and seriesDetailFlow. The setters call k on a holder only when the new
 * value differs from the holder's d().
 */
package com.ixlator.android.vizmangalib.mangadetail.viewmodel

import androidx.lifecycle.ViewModel
import unnamed.LiveDataInitializers
import unnamed.MainView
import unnamed.MangaRepository
import unnamed.MangaRequest
import unnamed.RepositoryLiveDataMapper
import unnamed.SortOption
import unnamed.nq5

public class MangaDetailVM(repository: MangaRepository): ViewModel() {

    public val seriesIdSource = lazy(LiveDataInitializers.seriesId)
    public val sortOrderSource = lazy(LiveDataInitializers.sortOrder)
    /**
     * Reading .value here forces the lazy holders to be created during construction, not on first
     * use.
     */
    public val sortOrderFlow = nq5.W(sortOrderSource.value, RepositoryLiveDataMapper(repository, 2))
    public val seriesIdFlow = nq5.W(seriesIdSource.value, RepositoryLiveDataMapper(repository, 3))

    public val detailRequestSource = lazy(LiveDataInitializers.detailRequest)
    public val detailRequestFlow = nq5.W(detailRequestSource.value, RepositoryLiveDataMapper(repository, 1))

    public val seriesDetailFlow = nq5.W(seriesIdSource.value, RepositoryLiveDataMapper(repository, 0))


    // Only emits when the series id actually changes
    public fun setSeriesId(seriesId: String): Unit {
        val current = seriesIdSource.value.d()
        if (seriesId != current) {
            seriesIdSource.value.k(seriesId)
        }
    }

    public fun requestSeriesDetail(seriesId: String): Unit {
        // Every request fixes BROWSE, GN and false, so seriesId is the only part that varies from
        // call to call.
        val request: MangaRequest = MangaRequest(seriesId, MainView.BROWSE, SortOption.GN, false)
        val detailRequestEmitter = detailRequestSource.value
        val currentDetailReq = detailRequestEmitter.d()
        // A request equal to the one already held pushes nothing, so calling this twice with the
        // same id calls k at most once.
        if (currentDetailReq == null || request != currentDetailReq) {
            detailRequestEmitter.k(request)
        }
    }

}
