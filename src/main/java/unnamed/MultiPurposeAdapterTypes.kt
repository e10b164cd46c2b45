package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import java.lang.ref.WeakReference
import java.security.Provider
import java.util.concurrent.atomic.AtomicBoolean

// The small types that MultiPurposeAdapter implements or takes; each one only carries what
// MultiPurposeAdapter uses.

/** Shortens a stack trace by collapsing repeated blocks of frames. */
interface StackTraceTrimmer {
    fun collapseRepeatedFrames(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}

/** Creates a crypto engine (a Mac here) from an algorithm name and an optional provider. */
interface EngineFactory {
    fun getMacInstance(algorithm: String, provider: Provider?): Any
}

/** Turns a stored value back into a result. */
interface ResultConverter {
    fun convert(value: Any?): Any?
}

/** A result value read back by ResultConverter. */
interface ResultValue

/** A switch that reports whether its feature is on. */
interface FeatureToggle {
    fun isEnabled(): Boolean
}

/** Writes a timeout in nanoseconds as at most 8 digits and a unit letter. */
interface TimeoutFormatter {
    fun formatTimeout(value: Any?): String
}

/** Reads a timeout written by TimeoutFormatter back to nanoseconds. */
interface TimeoutParser {
    fun parseTimeout(value: String): Any
}

/** Supplies one flag value. */
interface FlagSupplier {
    fun zza(): Any?
}

/** The local and remote versions of a loadable module. */
interface VersionSource {
    fun localVersion(context: Context, name: String): Int
    fun remoteVersion(context: Context, name: String, forceStaging: Boolean): Int
}

/** Which version of a module to load: -1 local, 1 remote, 0 none. */
class VersionSelection {
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
    @JvmField var choice = 0
}

/** Chooses between the local and remote version of a module. */
interface VersionPolicy {
    fun selectVersion(context: Context, name: String, source: VersionSource): VersionSelection
}

/** Marks duplicate values to be kept rather than merged. */
class Dedupe

/** A card whose background draws the shadow and whose padding makes room for it. */
interface CardDelegate {
    val background: Drawable
    val cardView: View
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}

/** A rounded card background that draws its own shadow. */
abstract class RoundedBackground : Drawable() {
    var shadowSize = 0f
    var cornerRadius = 0f
    var useCompatPadding = false
    var preventCornerOverlap = false

    /** Recomputes the shape for new bounds, or for the current ones when null. */
    abstract fun updateBounds(bounds: Rect?)
}

/** The padding a card shadow needs, as CardView computes it. */
object ShadowPadding {
    /**
     * 1 - COS_45 is about 0.2929, the share of the corner radius the rounded edge leaves
     * uncovered.
     */
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    /**
     * Vertical padding is 1.5 times the shadow, plus that share of the radius when corners get
     * padding. With shadow 4 and radius 10: 6 + 2.93 ≈ 8.93, or 6 without corner padding.
     */
    @JvmStatic
    fun vertical(shadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (shadowSize * 1.5f + (1 - COS_45) * cornerRadius).toFloat() else shadowSize * 1.5f

    /**
     * This is like vertical but without the 1.5 factor. With shadow 4 and radius 10: 4 + 2.93 ≈
     * 6.93, or 4 without corner padding.
     */
    @JvmStatic
    fun horizontal(shadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (shadowSize + (1 - COS_45) * cornerRadius).toFloat() else shadowSize
}

/** Follows the focused view of one activity; attachFocusListener keeps one per activity. */
class FocusObserver(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * The reference is weak, so this observer does not keep a finished activity in memory.
     */
    @JvmField val activityRef = WeakReference(activity)
    @JvmField val tracking = AtomicBoolean(false)

    /** The last view that gained focus, while its activity lives. */
    var focusedView: WeakReference<View>? = null

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // When focus leaves every view, newFocus is null and the stored view is cleared rather
        // than kept stale.
        focusedView = newFocus?.let { WeakReference(it) }
    }

    companion object {
        /**
         * A plain HashMap is not synchronized, so all access has to stay on one thread or share
         * one lock.
         */
        @JvmField
        val observers = HashMap<Int, FocusObserver>()
    }
}

/** View helpers for activities. */
object ViewHelpers {
    @JvmStatic
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
