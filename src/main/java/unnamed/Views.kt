package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view below a root by id (ViewBindings' lookup under the name the fragments call). */
object Views {
    /**
     * JvmStatic lets Java call this without INSTANCE. Returns null when no view has the id.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
