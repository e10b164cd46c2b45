/*
 * Inflates the home menu layout and wires its continue-reading, latest-chapters and browse buttons
 * to HomeMenuClickListener objects, each given this fragment and a kind number.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlator.android.vizmangalib.activities.HomeActivity
import com.viz.wsj.android.R

/**
 * The home screen's menu (R.layout.fragment_home_menu) under its toolbar: continue reading, the
 * latest chapters and browse, each opened through HomeMenuClickListener of its kind.
 */
class HomeMenuFragment : Fragment() {
    lateinit var homeActivity: HomeActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host is a HomeActivity. onAttach runs
        // before onCreateView, so homeActivity is set before any button can be tapped.
        homeActivity = requireActivity() as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home_menu, container, false)
        // The kinds are 0, 1 and 3. If the layout lacks one of these ids, findViewById returns
        // null and setOnClickListener throws.
        view.findViewById<View>(R.id.btn_home_continue_reading).setOnClickListener(HomeMenuClickListener(this, 0))
        view.findViewById<View>(R.id.btn_home_latest_chapters).setOnClickListener(HomeMenuClickListener(this, 1))
        view.findViewById<View>(R.id.btn_home_browse).setOnClickListener(HomeMenuClickListener(this, 3))
        return view
    }
}
