package com.ixlator.android.vizmangalib.promo.model

import unnamed.BaseViewModel
import unnamed.PromoEvent
import unnamed.PromoUseCase
import unnamed.PromoViewState

public class PromoViewModel public constructor(
        public val useCase: PromoUseCase
): BaseViewModel() {

    init {
        val initial = PromoViewState(
                images = emptyMap()
        )
        mutableViewState.k(initial)
    }

    public override fun onEvent(event: Any): Unit {
        event as PromoEvent
        // Images always come straight from the use case, whatever the event holds. Non-PromoEvent
        // input throws above.
        val nextState = (mutableViewState.d()!! as PromoViewState).copy(images = useCase.images)
        // Publishes through i rather than k, unlike the other state updates here.
        mutableViewState.i(nextState)
    }
}
