package unnamed

/**
 * Events the membership screen sends to its view model.
 */
sealed class SubscriptionEvent

/** The screen came to the foreground again. */
object ResumeEvent : SubscriptionEvent()

/** The user asked to subscribe or renew. */
object SubscribeClickEvent : SubscriptionEvent()

/** The user has to sign in before subscribing. */
object AccountClickEvent : SubscriptionEvent()

/** The screens the membership flow can show. */
enum class ScreenType {
    /**
     * SUB is the subscription screen; ACCOUNT is for signing in first, as after AccountClickEvent.
     */
    SUB,
    ACCOUNT
}

/** Tells the membership activity which screen to show. */
data class SubscriptionScreenEvent(@JvmField val action: ScreenType)
