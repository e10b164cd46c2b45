package com.ixlator.android.vizmangalib.promo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.PromoEvent
import unnamed.PromoUseCase
import unnamed.PromoViewState

public class PromoViewModel public constructor(
        public val useCase: PromoUseCase
): ViewModel() {

    /** The promo images the screens show; state is its read-only side. */
    public val mutableViewState: MutableLiveData<Any?> = MutableLiveData()
    public val state: LiveData<Any?> = mutableViewState

    init {
        val initial = PromoViewState(
                images = emptyMap()
        )
        mutableViewState.value = initial
    }

    public fun onEvent(event: Any): Unit {
        event as PromoEvent
        // Images always come straight from the use case, whatever the event holds. Non-PromoEvent
        // input throws above.
        val nextState = (mutableViewState.value!! as PromoViewState).copy(images = useCase.images)
        // Published with postValue rather than set directly, unlike the other state updates here.
        mutableViewState.postValue(nextState)
    }
}
