/*
 * Gathers unrelated callbacks behind one class. It sizes card shadow padding, converts timeouts
 * between nanoseconds and compact strings, collapses repeated stack-trace blocks, and wraps a
 * background Executor as a coroutine dispatcher. It also obtains Mac instances, compares local and
 * remote versions and logs failed settings tasks. The companion holds preset instances by kind
 * plus helpers for normalising map values and attaching focus listeners. The methods share no
 * state, and only zza reads kind.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import kotlin.math.ceil

class MultiPurposeAdapter(flag: Int) : ComponentFactory<Any>, StackTraceTrimmer, EngineFactory, MenuPresenter.Callback,
    SuccessContinuation<Void?, Boolean>, ResultConverter, Continuation<Any?, Any?>, FeatureToggle,
    TimeoutFormatter, TimeoutParser, FlagSupplier, VersionPolicy {

    /**
     * Only zza reads kind, in its exception message; the View constructor sets it to 18.
     */
    @JvmField
    val kind = flag

    constructor(view: View) : this(18) {
        // The controller (the API 30 one on Android 11 and up, the compat one below) is created
        // but not kept.
        ViewCompat.getWindowInsetsController(view)
    }

    /**
     * Returning false reports that this callback does not handle opening the submenu.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean = false

    override fun onCloseMenu(menu: MenuBuilder, flag: Boolean) { }

    /**
     * Copies the card's compat-padding and corner-overlap settings and the new shadow size into
     * the rounded background, rebuilding its bounds and redrawing only when one of them differs.
     * It then sets the delegate's shadow padding, which is zero without compat padding.
     */
    fun updateCardShadow(fv: CardDelegate, maxShadowSize: Float) {
        val background = fv.background as RoundedBackground
        val cardView = fv.cardView as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (maxShadowSize != background.shadowSize
            || background.useCompatPadding != useCompatPadding
            || background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.shadowSize = maxShadowSize
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        if (!cardView.useCompatPadding) {
            fv.setShadowPadding(0, 0, 0, 0)
            return
        }
        // Read after the update above, so shadowSize here already equals maxShadowSize.
        val currentBackground = fv.background as RoundedBackground
        val shadowSize = currentBackground.shadowSize
        val cornerRadius = currentBackground.cornerRadius
        // ceil keeps the integer padding from falling below the computed value, e.g. 3.2 becomes
        // 4; horizontal goes to left and right, vertical to top and bottom.
        val horizontal = ceil(ShadowPadding.horizontal(shadowSize, cornerRadius, cardView.preventCornerOverlap)).toInt()
        val vertical = ceil(ShadowPadding.vertical(shadowSize, cornerRadius, cardView.preventCornerOverlap)).toInt()
        fv.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Picks the finest unit whose value stays below 100000000, so the text is at most eight digits
     * plus a unit letter, the shape parseTimeout accepts. Conversions truncate: 123456789 ns is
     * past the nanosecond limit and becomes "123456u", and 1500000000 ns becomes "1500000u".
     * Values from 6000000000000000000 up fall through to hours.
     */
    override fun formatTimeout(value: Any?): String {
        val l = value as Long
        val unit = TimeUnit.NANOSECONDS
        if (l < 0L) {
            throw IllegalArgumentException("Timeout too small")
        }
        if (l < 100000000L) {
            return "${l}n"
        }
        if (l < 100000000000L) {
            return "${unit.toMicros(l)}u"
        }
        if (l < 100000000000000L) {
            return "${unit.toMillis(l)}m"
        }
        if (l < 100000000000000000L) {
            return "${unit.toSeconds(l)}S"
        }
        if (l < 6000000000000000000L) {
            return "${unit.toMinutes(l)}M"
        }
        return "${unit.toHours(l)}H"
    }

    @Suppress("UNCHECKED_CAST")
    override fun collapseRepeatedFrames(
        stackTrace: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        val lastIndexOfTraceElement: MutableMap<StackTraceElement, Int> = HashMap()
        val trackedStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var filteredStackDepth = 0
        var repeatLength = 1
        var i = 0
        while (i < stackTrace.size) {
            val e = stackTrace[i]
            val loc = lastIndexOfTraceElement[e]
            var last = i
            var repeated = false
            if (loc != null) {
                val distance = i - loc
                // The candidate block must fit before the end of the trace, or it is treated as a
                // plain frame.
                if (i + distance <= stackTrace.size) {
                    var j = 0
                    while (j < distance) {
                        if (stackTrace[loc + j] != stackTrace[i + j]) {
                            break
                        }
                        j++
                    }
                    if (j >= distance) {
                        // at most 10 copies of a repeated block are kept
                        if (repeatLength < 10) {
                            System.arraycopy(stackTrace, i, trackedStackTrace, filteredStackDepth, distance)
                            filteredStackDepth += distance
                            repeatLength++
                        }
                        last = i + distance - 1
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                trackedStackTrace[filteredStackDepth++] = stackTrace[i]
                // Any frame that is not part of a repeated block restarts the copy count.
                repeatLength = 1
            }
            // Only each block's first frame is re-recorded, so the next hit measures its distance
            // from the start of the last matched block.
            lastIndexOfTraceElement[e] = i
            i = last + 1
        }
        val finalStackTrace =
            arrayOfNulls<StackTraceElement>(filteredStackDepth)
        System.arraycopy(trackedStackTrace, 0, finalStackTrace, 0, filteredStackDepth)

        // When no frame was dropped, the original array is returned rather than the copy.
        return if (filteredStackDepth < stackTrace.size) finalStackTrace as Array<StackTraceElement>
        else stackTrace
    }

    override fun create(container: ComponentContainer): Any {
        // The Executor is looked up under the Background qualifier and becomes the dispatcher the
        // returned object runs on.
        val executor = container.get(Qualified.qualified(Background::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getMacInstance(algorithm: String, provider: Provider?): Any {
        // A null provider uses the default provider lookup; otherwise the given provider is used.
        if (provider == null) {
            return Mac.getInstance(algorithm)
        }
        return Mac.getInstance(algorithm, provider)
    }

    /**
     * Only a cast: anything other than a ResultValue or null throws ClassCastException.
     */
    override fun convert(value: Any?): Any? = value as ResultValue?

    override fun parseTimeout(value: String): Any {
        Checks.checkArgument("empty timeout", value.length > 0)
        Checks.checkArgument("bad timeout format", value.length <= 9)
        // All but the last character is the number and the last is the unit. Example: "1500000u"
        // gives 1500000 microseconds, which is 1500000000 ns.
        val parseLong = value.substring(0, value.length - 1).toLong()
        return when (val charAt = value[value.length - 1]) {
            'H' -> TimeUnit.HOURS.toNanos(parseLong)
            'M' -> TimeUnit.MINUTES.toNanos(parseLong)
            'S' -> TimeUnit.SECONDS.toNanos(parseLong)
            'u' -> TimeUnit.MICROSECONDS.toNanos(parseLong)
            'm' -> TimeUnit.MILLISECONDS.toNanos(parseLong)
            'n' -> parseLong
            else -> throw IllegalArgumentException("Invalid timeout unit: $charAt")
        }
    }

    /**
     * choice is 0 when both versions are 0 and -1 when remote is lower than local. Otherwise it is
     * 1, which includes equal non-zero versions. Example: local 3 and remote 2 gives -1; local 2
     * and remote 2 gives 1.
     */
    override fun selectVersion(context: Context, name: String, source: VersionSource): VersionSelection {
        val selection = VersionSelection()
        selection.localVersion = source.localVersion(context, name)
        val remoteVersion = source.remoteVersion(context, name, true)
        selection.remoteVersion = remoteVersion
        val localVersion = selection.localVersion
        selection.choice = if (localVersion == 0 && remoteVersion == 0) {
            0
        } else if (remoteVersion < localVersion) {
            -1
        } else {
            1
        }
        return selection
    }

    /**
     * A failed task is logged with its exception under the Crashlytics tag; the continuation
     * result is null in every case.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e(TAG, "Error fetching settings.", task.exception)
        }
        return null
    }

    override fun isEnabled(): Boolean = true

    override fun zza(): Any? =
        // The measurement flags of kinds 21 to 25 and above are read by the measurement SDK from
        // its own package-private flag classes, which the app cannot reach.
        throw UnsupportedOperationException("measurement flag $kind is only readable inside the measurement SDK")

    /**
     * The Void result is ignored; the returned task is already complete with TRUE.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(java.lang.Boolean.TRUE)

    companion object {

        @JvmField
        var shouldClone = false

        // Preset instances for kinds 0 to 5; they differ only where kind is read.
        @JvmField
        val CAUSE = MultiPurposeAdapter(0)

        @JvmField
        val GENERIC = MultiPurposeAdapter(1)

        @JvmField
        val RECORD = MultiPurposeAdapter(2)

        @JvmField
        val LEGACY_DATE = MultiPurposeAdapter(3)

        @JvmField
        val SHARED = MultiPurposeAdapter(4)

        @JvmField
        val FORMAT = MultiPurposeAdapter(5)

        @JvmField
        val NO_DEDUPING = Dedupe()

        private const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        fun normalizeValue(map: HashMap<String, String>, key: String, value: String) {
            var value = value
            when (key) {
                "r3" -> value = if (value.startsWith("m") || value.startsWith("b") || value.startsWith("ge")) "m" else "f"
                "r4", "r5" -> value = value.replace("[^a-z]+".toRegex(), "")
                "r6" -> if (value.contains("-")) {
                    value = value.split("-".toRegex()).toTypedArray()[0]
                }
            }
            map[key] = value
        }

        @JvmStatic
        fun attachFocusListener(activity: Activity) {
            // Keyed by hashCode, so a repeat call for the same activity reuses its stored
            // observer.
            val key = activity.hashCode()

            var focusMap: HashMap<Int, FocusObserver>? = null
            if (!CrashGuard.isDisabled(FocusObserver::class.java)) {
                try {
                    focusMap = FocusObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(FocusObserver::class.java, e)
                }
            }
            // If the map could not be read, focusMap is null and nothing is attached.
            val observer = focusMap?.getOrPut(key) { FocusObserver(activity) } ?: return

            if (!CrashGuard.isDisabled(FocusObserver::class.java)) {
                try {
                    if (!CrashGuard.isDisabled(observer)) {
                        try {
                            // getAndSet registers each observer at most once. tracking stays true
                            // even when the root view is null or its ViewTreeObserver is dead, so
                            // later calls do not try again.
                            if (!observer.tracking.getAndSet(true)) {
                                val view = ViewHelpers.getRootView(observer.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalFocusChangeListener(observer)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(FocusObserver::class.java, e)
                }
            }
        }
    }
}
