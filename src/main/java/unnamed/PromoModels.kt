package unnamed

/*
 * The promo images the promo view model shows: where they come from, the state it publishes and
 * the event that asks for them again.
 */

/** The promo items of the last store refresh, by promo key (carousels and banners). */
class PromoUseCase(val parser: PromoParser) {
    val images: Map<String, List<PromoItem>>
        get() = parser.promosByType
}

/** The promo items shown, by promo key. */
data class PromoViewState(val images: Map<String, List<PromoItem>>)

/** Show the promo items of the last store refresh again. */
object PromoEvent
