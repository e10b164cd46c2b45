package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixlator.android.vizmangalib.subscribe.viewmodel.SubscribeViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/*
 * The names under which the older membership screens (subscribe/view/SubscribeActivity,
 * VMSubscriptionActivity and their SubscribeViewModel) reach the classes that the membership flow
 * of BaseSubscriptionActivity already has.
 */

/** The app's Android resources, as the membership screens inject them. */
typealias AndroidResources = ResourceProvider

/** The app-local broadcasts (subscription_info_updated). */
typealias LocalBroadcaster = LocalBroadcastManager

/** The membership screen's dependencies (context, store, error reporter). */
typealias SubscriptionSource = SubscriptionDependencies
/**
 * The same type as SubscriptionSource; both names reach SubscriptionDependencies.
 */
typealias SubscriptionRepository = SubscriptionDependencies

/** The signed-in Firebase user's wrapper. */
typealias AuthWrapper = FirebaseAuthWrapper

/** The remote configuration, read through the feature flags. */
typealias RemoteConfigSource = FeatureFlags
/**
 * The same type as RemoteConfigSource.
 */
typealias DefaultRemoteConfig = FeatureFlags

/** An informational error sent to the crash reporter. */
typealias ReportEvent = CloneableError

/** The events of the membership screen and the screens it shows (see SubscriptionEvent). */
typealias SubscribeEvent = SubscriptionEvent
/**
 * Each alias is the very type it names, so code matching on SubscriptionEvent sees the target
 * class.
 */
typealias RefreshSubscriptionEvent = ResumeEvent
/**
 * The names cross over: SubscribeRequestEvent is AccountClickEvent, while SubscriptionSyncEvent
 * below is SubscribeClickEvent. Match on the target, not the alias name.
 */
typealias SubscribeRequestEvent = AccountClickEvent
typealias SubscriptionSyncEvent = SubscribeClickEvent
typealias SubscribeNavigation = SubscriptionScreenEvent
typealias SubscribePage = ScreenType

/** What the membership screens ask their view model for. */
sealed class SubscribeAction {
    /** Subscribe or renew: the view model signs the user in first when nobody is. */
    object Subscribe : SubscribeAction()

    /** The stored membership changed: show it again. */
    object Refresh : SubscribeAction()
}

/**
 * What the older membership screens show: the membership (null until it was read), the button's
 * label, the status it was built from, whether the button offers a purchase, and an optional
 * note and title.
 */
data class SubscribeState(
    val info: SubscriptionInfo? = null,
    val buttonLabel: String = "",
    val subscriptionAction: SubscriptionStatus = SubscriptionStatus.NEVER,
    val isSubscriber: Boolean = false,
    val subNote: String? = null,
    val title: String? = null
) {
    /** The membership, as SubscribeActivity reads it. */
    val subscription: SubscriptionInfo?
        get() = info

    /** The membership, as VMSubscriptionActivity reads it. */
    val subscriptionInfo: SubscriptionInfo?
        get() = info
}

/** The stored membership of a type ("sj" or "vm"), read through SubscriptionUtils. */
object SubscriptionPrefs {
    /** End of the paid period, in seconds. */
    fun getExpiration(context: Context, type: String): Long = SubscriptionUtils.getValidTo(context, type)

    /** The monthly price the store last gave (both memberships are the one monthly product). */
    fun getPrice(context: Context, type: String): String? =
        PrefsUtils.getStringAuthPreference(context, "monthly_price", null)

    fun getAction(context: Context, type: String): SubscriptionStatus =
        SubscriptionUtils.getSubscriptionStatus(context, type)

    /** The auto-renew value: "no", or the store that renews. */
    fun getLabel(context: Context, type: String): String = SubscriptionUtils.getAutoRenew(context, type)
}

/** The account preferences (AUTH_PREFRENCES) where the chapter limits are kept. */
object AppPreferences {
    /**
     * May be null; getLong then returns its default.
     */
    fun getPreferences(context: Context): SharedPreferences? = PrefsUtils.getPrefs(context)

    /**
     * Without preferences the default is returned, the same as for a missing key.
     */
    fun getLong(defaultValue: Long, context: Context, key: String): Long =
        getPreferences(context)?.getLong(key, defaultValue) ?: defaultValue
}

object DateFormatter {
    /** The date in the device's short date format. */
    fun format(context: Context, date: Date): String = MangaParser.formatDate(date, context)
}

object MathUtils {
    /**
     * Ties round up: 2.5 gives 3 and -2.5 gives -2. Values past the Int range clamp to its limits,
     * and NaN throws IllegalArgumentException.
     */
    fun roundToInt(value: Double): Int = value.roundToInt()
}

/** Whether the app shows its night theme. */
fun isDarkMode(context: Context): Boolean = PrefsUtils.isNightMode(context)

/**
 * The subscribe step of [SubscribeViewModel]: asks the store for the membership products and then
 * for a purchase, which the screen starts (see SubscribeViewModel.attach).
 */
class SubscriptionSyncTask(
    private val viewModel: SubscribeViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscription.subscribe()
        // Emitted only after subscribe() returns, so a throw there skips the purchase request.
        viewModel.purchaseRequests.emit(BillingRepository.monthlyProductId)
    }
}
