package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model with a state of type S that the screen observes and actions of type A that the
 * screen sends it (AdCarouselViewModel; E, its events, are none).
 */
abstract class StateViewModel<S, A, E> : ViewModel() {
    /**
     * Only the view model writes the state; screens observe the read-only LiveData below.
     */
    protected val _state = MutableLiveData<S>()
    val state: LiveData<S> = _state

    abstract fun onAction(action: A)
}

/** What a screen asks of its ad carousel. */
abstract class AdCarouselAction {
    /** Show the promo images filed under this key. */
    class LoadImages(val id: String) : AdCarouselAction()

    /** The screen of this name (such as "offer_screen") is about to show its carousel. */
    class Load(val screen: String) : AdCarouselAction()
}

/** The ad carousel's events. */
abstract class AdEvent : AdCarouselAction() {
    /** The screen of this name was shown. */
    class ScreenView(val screenName: String) : AdEvent()
}

/** The ad carousel's images; the screens show them as its items. */
data class AdCarouselState(val images: List<PromoItem> = emptyList()) {
    /**
     * The same list as images, not a copy.
     */
    val items: List<PromoItem>
        get() = images
}

/** Where a screen's carousel takes its items from. */
interface CarouselDataSource

/** The promo images of the last store refresh, by promo key. */
class AdCarouselUseCase(private val parser: PromoParser) {
    /**
     * A key with no promos gives an empty list, never null.
     */
    fun loadMangaImages(id: String): List<PromoItem> = parser.promosByType[id] ?: emptyList()
}

/**
 * The offer carousel's promos (VMSubscriptionFragment): [loadImages] publishes the promos of the
 * last store refresh, by promo key, as an OfferResponse.
 */
class CarouselViewModel(private val parser: PromoParser) : ViewModel() {
    val status = MutableLiveData<OfferResponse>()

    fun loadImages() {
        // A LinkedHashMap copy in the map's iteration order, so later changes to the parser's map
        // do not alter a response already published. Setting value directly means this must run on
        // the main thread.
        status.value = OfferResponse(LinkedHashMap(parser.promosByType))
    }
}
