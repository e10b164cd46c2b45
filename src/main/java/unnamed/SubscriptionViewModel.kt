/*
 * Drives a subscription screen by turning screen events into navigation state and purchase
 * requests, and by rebuilding a membership UI state from billing data and stored preferences.
 * Navigation goes through _state, exposed as state. The membership view lives in uiState, which
 * updateState rebuilds at construction and on each resume. Opening the account screen sets
 * awaitingLogin, so a later resume with a signed-in user and a NEVER or LAPSED status replays the
 * subscribe click. A subscribe click runs subscription.subscribe() and then emits a purchase
 * request, which observeBilling hands to the activity.
 */
package unnamed

import android.content.pm.PackageManager
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.roundToLong

class SubscriptionViewModel(
    private val subscription: SubscriptionDependencies,
    private val auth: AuthManager,
    @JvmField val imageCache: PromoParser,
    remoteConfig: FeatureFlags
) : RegisterStateHolder() {

    /**
     * Starts on the subscription screen; a signed-in resume returns here and AccountClickEvent
     * switches to the account screen.
     */
    private val _state = MutableState(SubscriptionScreenEvent(ScreenType.SUB))

    // Set when the user is sent to the account screen, so subscribing can continue after login
    private var awaitingLogin: Boolean = false

    val state: LiveData<SubscriptionScreenEvent> = _state

    /** The promotions parsed by the last store refresh, by type; republished after each refresh. */
    @JvmField
    val offers = MutableLiveData(OfferResponse(imageCache.promosByType))

    /** The membership state, as VMSubscriptionFragment observes it. */
    val status: LiveData<Any?>
        get() = uiState

    // Purchase requests of the subscribe flow; the activity starts the store purchase for each.
    val purchaseRequests = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /**
     * The remote config note must be in uiState before updateState runs, because updateState
     * copies subNote and title from the current value and casts it to SubscriptionUiState.
     */
    init {
        val subscriptionUiState = SubscriptionUiState()
        val readValue = remoteConfig.readValue("VMGapChapterMessage")

        uiState.value = if (!StringUtils.isNullOrEmpty(readValue)) SubscriptionUiState(subNote = readValue) else subscriptionUiState

        updateState()
    }

    fun onEvent(event: SubscriptionEvent) {
        if (event is ResumeEvent) {
            if (!StringUtils.isNullOrEmpty(auth.user.id)) {
                _state.value = SubscriptionScreenEvent(ScreenType.SUB)
                // The status checked here comes from the previous updateState, since this resume's
                // refresh runs only at the end of the branch.
                if (awaitingLogin) {
                    val stringResource = (uiState.value as SubscriptionUiState).status
                    if (stringResource === SubscriptionStatus.NEVER || stringResource === SubscriptionStatus.LAPSED) {
                        onEvent(SubscribeClickEvent)
                    }
                    awaitingLogin = false
                }
            } else {
                // A resume without a user id drops the pending login, so signing in later will not
                // start subscribing by itself.
                awaitingLogin = false
            }
            updateState()
            return
        }

        if (event is AccountClickEvent) {
            _state.value = SubscriptionScreenEvent(ScreenType.ACCOUNT)
            awaitingLogin = true
            return
        }

        // Any event type other than the three handled here throws.
        if (event !is SubscribeClickEvent) {
            throw NoWhenBranchMatchedException()
        }

        // The purchase request is emitted only after subscribe() returns; with no collector the
        // emission is dropped, and with a full one-slot buffer emit suspends this coroutine.
        viewModelScope.launch {
            subscription.subscribe()
            purchaseRequests.emit(Product.DEFAULT)
        }
    }

    /**
     * Starts the store purchase on the activity for each purchase request of the subscribe flow
     * while the activity is started; runs while the calling coroutine is active.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun observeBilling(activity: BaseSubscriptionActivity) = coroutineScope {
        (SubscriptionStateCollector(activity, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    private fun updateState() {
        val context = subscription.context
        // The stored valid-to value is in seconds and is scaled to milliseconds for Date.
        val validTo = SubscriptionUtils.getValidTo(context, "sj") * 1000
        val validToDate = Date(validTo)
        val now = Date()
        var charSequence: CharSequence = DateFormat.format("MMMM d, yyyy", validToDate)
        // Within the current year the year is dropped, so the text shows only month and day.
        if (DateFormat.format("yyyy", now).toString() == DateFormat.format(
                "yyyy",
                validToDate
            ).toString()
        ) {
            charSequence = DateFormat.format("MMMM d", validToDate)
        }
        var monthlyPrice = subscription.billing.purchaseState.monthlyPrice
        // The stored price is read only when billing has none, and the also block copies it into
        // monthlyPrice. A missing value or the literal string "null" triggers an informational
        // report.
        if (monthlyPrice == null && ((PreferenceUtils.getString(
                context,
                "monthly_price",
                null
            ).also {
                monthlyPrice = it
            }) == null || monthlyPrice == "null")
        ) {
            val appInfo = subscription.appInfo
            var versionName: String = "not installed on device"
            val context = appInfo.context
            // A missing Play services package keeps "not installed on device", and a package
            // without a version name gives the fallback text.
            try {
                versionName = context.packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                    ?: "Play services version not available"
            } catch (unused: PackageManager.NameNotFoundException) {
            }
            val informationalError = subscription.errorReporter
            val s = "User received a null subscription monthly price, play services version is: "
            val concat = s + versionName
            informationalError.reporter.report(CloneableError(concat, 4))
        }
        val subscriptionStatus = SubscriptionUtils.getSubscriptionStatus(context, "sj")
        val autoRenew = SubscriptionUtils.getAutoRenew(context, "sj")
        val subscriptionRequestValidTo = SubscriptionUtils.getValidTo(context, "sj")
        val preferences = PreferenceUtils.getPreferences(context)
        // The reset time is stored in seconds; a missing preference gives -1, which becomes -1000
        // ms.
        val nextResetMillis = (if (preferences == null) -1L else preferences.getLong("chapter_archive_next_reset_time", -1L)) * 1000
        val date = Date().apply { time = nextResetMillis }
        val nextResetText = MangaParser.formatDate(date, context)
        val chapterArchiveRemaining = context.getSharedPreferences("AUTH_PREFRENCES", 0)?.getInt("chapter_archive_remaining", -1) ?: -1
        // Holds the formatted valid-to date built above.
        val charSequenceNextReset = charSequence.toString()
        val chapterArchiveLimit = context.getSharedPreferences("AUTH_PREFRENCES", 0)?.getInt("chapter_archive_limit", -1) ?: -1
        val preferences2 = PreferenceUtils.getPreferences(context)
        var archiveResetPeriod: String? = null
        val chapterArchiveResetSeconds = preferences2?.getLong("chapter_archive_reset_seconds", -1L) ?: -1L

        if (chapterArchiveResetSeconds > 0L) {
            // Converts seconds to whole days: 172800 gives 2 and "2 days", while 86400, or
            // anything rounding to 0 or 1, gives "day".
            val roundToLong = (chapterArchiveResetSeconds / 60.0 / 60.0 / 24.0).roundToLong()
            archiveResetPeriod = if (roundToLong > 1) "$roundToLong days" else "day"
        }
        val chapterDownloadLimit = context.getSharedPreferences("AUTH_PREFRENCES", 0)?.getInt("chapter_download_limit", -1) ?: -1
        // The default of 604800 seconds rounds to 7 and reads "7 days". 86400 gives "day", and a
        // value under half a day rounds to 0 and reads "0 days".
        val chapterDownloadExpireSeconds = PreferenceUtils.getPreferences(context)?.getLong("chapter_download_expire_seconds", 604800L) ?: 604800L
        val subscriptionDetails = SubscriptionDetails(subscriptionStatus, autoRenew, subscriptionRequestValidTo, monthlyPrice, nextResetText, chapterArchiveRemaining, chapterArchiveLimit, archiveResetPeriod, charSequenceNextReset, chapterDownloadLimit, if (chapterDownloadExpireSeconds <= 0) null else {
            val days = (chapterDownloadExpireSeconds / 60.0 / 60.0 / 24.0).roundToInt()
            if (1 == days) "day" else "$days days"
        })
        // Only NEVER and LAPSED get a visible action button; other statuses get an empty title and
        // a hidden button.
        val buttonTitle = when (subscriptionStatus) {
            SubscriptionStatus.NEVER -> "SUBSCRIBE"
            SubscriptionStatus.LAPSED -> "REACTIVATE"
            else -> ""
        }
        val buttonVisibility = subscriptionStatus === SubscriptionStatus.NEVER || subscriptionStatus === SubscriptionStatus.LAPSED

        // subNote and title carry over from the current state, so the note set in init survives
        // every refresh.
        uiState.value = SubscriptionUiState(
            subscriptionDetails,
            buttonTitle,
            subscriptionStatus,
            buttonVisibility,
            (uiState.value as SubscriptionUiState).subNote,
            (uiState.value as SubscriptionUiState).title
        )
    }
}
