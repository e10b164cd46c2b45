package unnamed

import android.os.Bundle

/** The destination shown and the arguments its series list fragment is made with. */
data class NavigationViewState(
    val context: NavigationContext,
    val selectedItemId: Int,
    val arguments: Bundle,
)
