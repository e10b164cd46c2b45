/*
 * Inflates the dev RecyclerView layout and returns its root ConstraintLayout. It fails fast when
 * rv_dev is absent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.viz.wsj.android.R

class DevRecyclerViewFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_dev_recyclerview, container, false)
        // The layout has to contain the dev recycler view.
        if (ViewFinder.findChildViewById(inflate, R.id.rv_dev) as RecyclerView? == null) {
            // getResourceName turns the id into its package:type/name form, so the error names the
            // missing view.
            val resourceName = inflate.resources.getResourceName(R.id.rv_dev)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        val layout = inflate as ConstraintLayout
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
}
