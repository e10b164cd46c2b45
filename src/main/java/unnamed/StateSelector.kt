package unnamed

/**
 * Picks a part of a list state: kind 0 its items, kind 1 its loading flag.
 */
class StateSelector(private val kind: Int) : (ListLoadingState) -> Any {

    /**
     * Every kind other than 0 returns the loading flag, not only kind 1.
     */
    override fun invoke(state: ListLoadingState): Any =
        if (kind == 0) state.items else state.loading
}
