/*
 * Emits a scroll event into the presenter's events flow, with the event chosen by kind.
 */
package unnamed

class FetchLoopSuspendLambda(private val presenter: BirthDatePresenter, private val kind: Int) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> presenter.events.emit(ScrollEvent)
            // Only kind 1 emits ScrollEvent2.
            1 -> presenter.events.emit(ScrollEvent2)
            else -> presenter.events.emit(ScrollEvent)
        }
    }
}
