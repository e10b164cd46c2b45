package unnamed

import androidx.lifecycle.LiveData

/**
 * An app-wide event that carries no data, such as the log-in event (AppComponent.loginEvent) that
 * the register activity triggers once the new account is logged in: trigger() hands the event to
 * whoever observes it.
 */
class EventTrigger<T>(private val event: T) : LiveData<T>() {
    /**
     * postValue works from any thread and delivers later on the main thread. Several triggers
     * before that delivery may reach observers as one.
     */
    fun trigger() {
        postValue(event)
    }
}
