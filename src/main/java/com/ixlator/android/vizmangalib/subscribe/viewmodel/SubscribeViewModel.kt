/*
 * Keeps the membership screen state and drives the subscribe flow. refresh reads the stored
 * subscription and chapter limit preferences into a SubscribeState on uiState. A subscribe request
 * from a signed-out user moves navigation to the account page and marks a pending purchase. The
 * next refresh event with a signed-in user resumes that purchase through buy, which launches a
 * sync task. attach lets a screen open the account activity for that navigation and start store
 * purchases from purchaseRequests while the screen is started.
 */
package com.ixlator.android.vizmangalib.subscribe.viewmodel

import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import android.text.format.DateFormat
import java.util.Date
import unnamed.AndroidResourceProvider
import unnamed.AppPreferences
import unnamed.AuthManager
import unnamed.AuthWrapper
import unnamed.BaseAppActivity
import unnamed.BaseViewModel
import unnamed.CoroutineUtils
import unnamed.DateFormatter
import unnamed.DefaultRemoteConfig
import unnamed.ErrorReporter
import unnamed.MathUtils
import unnamed.ObservableValue
import unnamed.RefreshSubscriptionEvent
import unnamed.RemoteConfigSource
import unnamed.ReportEvent
import unnamed.SubscribeEvent
import unnamed.SubscribeNavigation
import unnamed.SubscribePage
import unnamed.SubscribeAction
import unnamed.SubscribeRequestEvent
import unnamed.SubscribeState
import unnamed.SubscriptionInfo
import unnamed.SubscriptionPrefs
import unnamed.SubscriptionRepository
import unnamed.SubscriptionSource
import unnamed.SubscriptionSyncEvent
import unnamed.SubscriptionSyncTask
import unnamed.TextChecks
import unnamed.ViewModelScopes

class SubscribeViewModel(
    val subscription: SubscriptionSource,
    val auth: AuthManager,
    authWrapper: AuthWrapper,
    remoteConfig: RemoteConfigSource
) : BaseViewModel() {

    /**
     * Set when subscribing had to wait for sign-in, and cleared by the next refresh event whether
     * or not a user signed in.
     */
    var pendingSubscribe = false

    val mutableState = ObservableValue(SubscribeNavigation(SubscribePage.SUB))
    val navigation = mutableState

    /** The membership as the screens show it (uiState, always a SubscribeState). */
    @Suppress("UNCHECKED_CAST")
    val state: LiveData<SubscribeState>
        get() = uiState as LiveData<SubscribeState>

    /** The products the screen is asked to buy; see [attach]. */
    val purchaseRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        val defaultState = SubscribeState()
        // A non-blank gap message from remote config becomes the state's subNote; the cast throws
        // unless the source is a DefaultRemoteConfig.
        val gapMessage = (remoteConfig as DefaultRemoteConfig).getString("VMGapChapterMessage")
        val displayState = if (!TextChecks.isBlank(gapMessage)) SubscribeState(subNote = gapMessage) else defaultState
        uiState.setValue(displayState)
        // refresh reads uiState with a non-null assertion, so the initial state must be set before
        // this call.
        refresh()
    }

    override fun onEvent(event: Any?) {
        when (event as SubscribeEvent) {
            is RefreshSubscriptionEvent -> {
                if (!TextChecks.isBlank(auth.user.id)) {
                    // Navigation is put back to SUB, so an attached screen's observer is not
                    // handed the account page again.
                    mutableState.setValue(SubscribeNavigation(SubscribePage.SUB))
                    if (pendingSubscribe) {
                        val current = uiState.getValue()!! as SubscribeState
                        // The first two actions allow a purchase
                        when (current.subscriptionAction.ordinal) {
                            0, 1 -> buy()
                        }
                        pendingSubscribe = false
                    }
                } else {
                    // Without a signed-in user the pending purchase is dropped, so a later sign-in
                    // does not buy on its own.
                    pendingSubscribe = false
                }
                refresh()
            }
            is SubscribeRequestEvent -> {
                mutableState.setValue(SubscribeNavigation(SubscribePage.ACCOUNT))
                // The flag lets a later refresh event with a signed-in user resume the purchase.
                pendingSubscribe = true
            }
            is SubscriptionSyncEvent -> {
                CoroutineUtils.launch(ViewModelScopes.of(this), block = SubscriptionSyncTask(this, null))
            }
            else -> {}
        }
    }

    /** What the screens ask for: subscribing signs a user in first, a refresh shows the membership again. */
    fun onAction(action: SubscribeAction) {
        when (action) {
            // For example, a blank user id gives navigation ACCOUNT and sets pendingSubscribe to
            // true, while a set id calls buy at once.
            SubscribeAction.Subscribe ->
                if (TextChecks.isBlank(auth.user.id)) onEvent(SubscribeRequestEvent) else buy()
            SubscribeAction.Refresh -> onEvent(RefreshSubscriptionEvent)
        }
    }

    /** Asks the store for the membership and the screen for its purchase. */
    fun buy() {
        onEvent(SubscriptionSyncEvent)
    }

    /**
     * Joins a membership screen to this view model while the screen lives: the account screen
     * opens when subscribing needs a signed-in user, and each purchase request starts the store's
     * purchase flow on the screen while it is started.
     */
    fun attach(activity: BaseAppActivity) {
        // The observer is tied to the activity's lifecycle. Only the ACCOUNT page starts
        // BaseAccountActivity, with isSubscription set to true.
        navigation.observe(activity) {
            if ((it as SubscribeNavigation).action == SubscribePage.ACCOUNT) {
                activity.startActivity(Intent(activity, BaseAccountActivity::class.java).putExtra("isSubscription", true))
            }
        }
        activity.lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes when it starts
            // again. With no replay, requests emitted while nothing collects are lost, and the one
            // extra buffer slot lets an emitter run one request ahead of a slow collector without
            // suspending.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchaseRequests.collect { activity.startPurchase(it) }
            }
        }
    }

    fun refresh() {
        // Throws ClassCastException unless the source is a SubscriptionRepository, whose context,
        // store, resources and error reporter are used below.
        val source = subscription as SubscriptionRepository
        val context = source.context
        val expirationSeconds = SubscriptionPrefs.getExpiration(context, "sj")
        val millisPerSecond = 1000L
        // The stored expiration is in seconds, so it is multiplied by 1000 for Date; for example,
        // 90 becomes 90000 ms.
        val expirationDate = Date(expirationSeconds * millisPerSecond)
        val now = Date()
        var expirationDisplay: CharSequence = DateFormat.format("MMMM d, yyyy", expirationDate)
        // The year is left out when the date falls in the current year
        if (DateFormat.format("yyyy", now).toString() == DateFormat.format("yyyy", expirationDate).toString()) {
            expirationDisplay = DateFormat.format("MMMM d", expirationDate)
        }
        // The price comes first from the store's monthly offer, then from the stored "sj" price. A
        // null or literal "null" stored price is reported along with the Play services version,
        // then passed on unchanged.
        var price: String? = source.store.monthlyOffer.price
        if (price == null) {
            price = SubscriptionPrefs.getPrice(context, "sj")
            if (price == null || price == "null") {
                val resources = source.resources as AndroidResourceProvider
                val versionName = try {
                    resources.context.packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                        ?: "Play services version not available"
                } catch (e: PackageManager.NameNotFoundException) {
                    "not installed on device"
                }
                val message = "User received a null subscription monthly price, play services version is: $versionName"
                (source.errorReporter as ErrorReporter).report(ReportEvent(message, 4))
            }
        }
        val action = SubscriptionPrefs.getAction(context, "sj")
        val label = SubscriptionPrefs.getLabel(context, "sj")
        val expiration = SubscriptionPrefs.getExpiration(context, "sj")
        val nextResetSeconds = AppPreferences.getLong(-1L, context, "chapter_archive_next_reset_time")
        // A stored reset time in seconds becomes a Date in milliseconds, which DateFormatter turns
        // into text; without a stored time the text is null.
        val nextResetDate = if (nextResetSeconds == null) {
            null
        } else {
            Date().apply { time = millisPerSecond * nextResetSeconds }
        }
        val nextResetText = if (nextResetDate != null) {
            DateFormatter.format(context, nextResetDate)
        } else {
            null
        }
        // Missing preferences or keys give -1 for the remaining count, the archive limit and the
        // download limit.
        val remaining = AppPreferences.getPreferences(context)?.getInt("chapter_archive_remaining", -1) ?: -1
        val expirationText = expirationDisplay.toString()
        val archiveLimit = AppPreferences.getPreferences(context)?.getInt("chapter_archive_limit", -1) ?: -1
        val resetSeconds = AppPreferences.getLong(-1L, context, "chapter_archive_reset_seconds")
        val resetPeriod = if (resetSeconds > 0L) {
            // Seconds become whole days through Math.round. For example, 172800 gives 2 and "2
            // days", while 43200 or 86400 give 1 and just "day"; zero or fewer seconds give null.
            val days = Math.round(resetSeconds / 60.0 / 60.0 / 24.0)
            if (days > 1L) "$days days" else "day"
        } else {
            null
        }
        val downloadLimit = AppPreferences.getPreferences(context)?.getInt("chapter_download_limit", -1) ?: -1
        // The default of 604800 seconds is 7 days, which gives "7 days"; a value that rounds to 1
        // gives "day".
        val downloadExpireSeconds = AppPreferences.getLong(604800L, context, "chapter_download_expire_seconds")
        val downloadExpiry = if (downloadExpireSeconds > 0L) {
            val days = MathUtils.roundToInt(downloadExpireSeconds / 60.0 / 60.0 / 24.0)
            if (1 == days) "day" else "$days days"
        } else {
            null
        }
        val info = SubscriptionInfo(
            action,
            label,
            expiration,
            price,
            nextResetText,
            remaining,
            archiveLimit,
            resetPeriod,
            expirationText,
            downloadLimit,
            downloadExpiry
        )
        val subscriptionAction = info.subscriptionAction
        // Ordinal 0 gives "SUBSCRIBE", 1 gives "REACTIVATE" and 2 gives an empty label. Any other
        // ordinal throws NoWhenBranchMatchedException, and isSubscriber below does the same.
        val buttonLabel = when (subscriptionAction.ordinal) {
            0 -> "SUBSCRIBE"
            1 -> "REACTIVATE"
            2 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
        val isSubscriber = when (subscriptionAction.ordinal) {
            0, 1 -> true
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
        // subNote and title are copied from the current state, so the gap message set in init
        // survives every refresh.
        val current = uiState.getValue()!! as SubscribeState
        uiState.setValue(
            SubscribeState(
                info,
                buttonLabel,
                subscriptionAction,
                isSubscriber,
                current.subNote,
                current.title
            )
        )
    }
}
