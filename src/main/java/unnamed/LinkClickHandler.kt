package unnamed

import androidx.fragment.app.Fragment
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import com.viz.wsj.android.R
import java.net.URI

/**
 * Links of the register screen (kind 24): a link to log-in shows the log-in screen, any other
 * link opens in whatever handles it.
 */
class LinkClickHandler(private val fragment: Fragment, val kind: Int) : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        val activity = fragment.activity
        if (url.contains("login", ignoreCase = true) && activity is BaseAccountActivity) {
            activity.navController.navigate(R.id.frag_login)
            return true
        }
        PrefsUtils.openUri(fragment.requireContext(), URI.create(url), false)
        return true
    }
}
