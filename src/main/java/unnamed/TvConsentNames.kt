package unnamed

import android.view.View
import androidx.core.view.ViewCompat

/*
 * Names the TV consent screens' Kotlin files use for library classes: the themed context that
 * inflates a screen (mj0), the fragment manager (sm1), and the view accessibility calls (sf5).
 */
typealias mj0 = androidx.appcompat.view.ContextThemeWrapper
typealias sm1 = androidx.fragment.app.FragmentManager

/**
 * Both calls change the view at once, so they belong on the main thread like other view changes.
 */
object sf5 {
    /** Marks a view as a heading for screen readers (ViewCompat.setAccessibilityHeading). */
    @JvmStatic
    fun o(view: View, heading: Boolean) = ViewCompat.setAccessibilityHeading(view, heading)

    /** Gives a view its accessibility delegate. */
    @JvmStatic
    fun n(view: View, delegate: View.AccessibilityDelegate?) {
        // A null delegate clears the view's delegate.
        view.accessibilityDelegate = delegate
    }
}

/** The IAB illustrations of a purpose group, one row each, for its TV details. */
fun IllustrationAdapter(context: android.content.Context, illustrations: org.json.JSONArray, textColor: String):
        androidx.recyclerview.widget.RecyclerView.Adapter<*> =
    com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvIllustrationAdapter(context, illustrations, textColor)
