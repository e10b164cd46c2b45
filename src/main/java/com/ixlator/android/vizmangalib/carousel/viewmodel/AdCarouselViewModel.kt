package com.ixlator.android.vizmangalib.carousel.viewmodel

import androidx.lifecycle.LiveData
import unnamed.AdCarouselAction
import unnamed.AdCarouselState
import unnamed.AdCarouselUseCase
import unnamed.StateViewModel as BaseViewModel

class AdCarouselViewModel(
    private val useCase: AdCarouselUseCase
) : BaseViewModel<AdCarouselState, AdCarouselAction, Any>() {

    /** The state, as VMSubscriptionActivity observes it. */
    val carouselState: LiveData<AdCarouselState>
        get() = state

    init {
        _state.postValue(AdCarouselState())
    }

    override fun onAction(action: AdCarouselAction) {
        when (action) {
            is AdCarouselAction.LoadImages -> {
                // The initial state is posted, and postValue is delivered later on the main thread,
                // so an action arriving before that starts from a fresh initial state.
                _state.value = (_state.value ?: AdCarouselState()).copy(
                    images = useCase.loadMangaImages(action.id)
                )
            }
        }
    }

}
