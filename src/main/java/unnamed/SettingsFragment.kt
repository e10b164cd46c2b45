package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import com.ixlator.android.vizmangalib.activities.ThemeActivity
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity
import com.viz.wsj.android.R

/**
 * The settings hub: account, membership, continue reading, theme, rating the app, feedback, about,
 * ratings, copyrights and privacy, in fixed sections. The rows are built again on each resume, so
 * the account row shows the current login.
 */
class SettingsFragment : Fragment() {

    /** The hosting activity's delegate, set when the fragment is added. */
    var listener: MultiDelegate? = null

    private val rows = ArrayList<Row>()
    private val adapter = RowAdapter()

    /** One row of the list; a header row has no id and only separates sections. */
    class Row(val id: String?, val title: String = "", val value: String? = null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val list = view.findViewById<ListView>(R.id.lv_settings)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> onRowClicked(rows[position]) }
        return view
    }

    override fun onResume() {
        super.onResume()
        rows.clear()
        rows.addAll(buildRows(requireContext()))
        adapter.notifyDataSetChanged()
    }

    private fun buildRows(context: Context): List<Row> {
        // A signed-in user is shown as "(login)"; otherwise the row invites to log in.
        val accountValue = if (PrefsUtils.isLoggedIn(context)) {
            "(" + (PrefsUtils.getStringAuthPreference(context, "login", null) ?: "") + ")"
        } else {
            getString(R.string.account_settings_login)
        }
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            "1.0"
        }
        return listOf(
            Row(null),
            Row(ACCOUNT, getString(R.string.settings_title_account), accountValue),
            Row(SJ, getString(R.string.settings_title_sj)),
            Row(null),
            Row(CONTINUE_READING, getString(R.string.settings_title_continue_reading)),
            Row(THEME, getString(R.string.settings_title_theme)),
            Row(REVIEW, getString(R.string.settings_rate_this_app)),
            Row(null),
            Row(FEEDBACK, getString(R.string.settings_title_feedback)),
            Row(ABOUT, getString(R.string.settings_title_about), "(Version $version) "),
            Row(RATINGS, getString(R.string.settings_title_ratings)),
            Row(COPYRIGHTS, getString(R.string.settings_title_copyrights)),
            Row(PRIVACY, getString(R.string.settings_title_privacy))
        )
    }

    private fun onRowClicked(row: Row) {
        val context = requireContext()
        when (row.id) {
            ACCOUNT -> startActivity(Intent(context, BaseAccountActivity::class.java))
            SJ -> startActivity(Intent(context, BaseSubscriptionActivity::class.java))
            CONTINUE_READING -> startActivity(Intent(context, ContinueReadingActivity::class.java))
            THEME -> startActivity(Intent(context, ThemeActivity::class.java))
            REVIEW -> rateApp(context)
            // The feedback screen is started by name, so this list does not depend on its code.
            FEEDBACK -> startActivity(Intent().setClassName(context, FEEDBACK_ACTIVITY))
            ABOUT -> WebviewActivity.showAbout(context)
            RATINGS -> WebviewActivity.showRatings(context)
            COPYRIGHTS -> WebviewActivity.showCopyrights(context)
            PRIVACY -> WebNavigator.openPrivacyPolicy(context)
        }
    }

    /** Opens the app's store page in the store app, or in the browser when there is none. */
    private fun rateApp(context: Context) {
        val packageName = context.packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private inner class RowAdapter : BaseAdapter() {
        override fun getCount(): Int = rows.size

        override fun getItem(position: Int): Any = rows[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getViewTypeCount(): Int = 2

        override fun getItemViewType(position: Int): Int = if (rows[position].id == null) 0 else 1

        override fun isEnabled(position: Int): Boolean = rows[position].id != null

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = rows[position]
            val inflater = LayoutInflater.from(parent.context)
            if (row.id == null) {
                return convertView ?: inflater.inflate(R.layout.item_settings_header, parent, false)
            }
            val view = convertView ?: inflater.inflate(R.layout.item_settings, parent, false)
            view.findViewById<TextView>(R.id.tv_settings_title).text = row.title
            val valueView = view.findViewById<TextView>(R.id.tv_settings_value)
            valueView.text = row.value ?: ""
            valueView.visibility = if (row.value == null) View.GONE else View.VISIBLE
            return view
        }
    }

    companion object {
        const val ACCOUNT = "account"
        const val SJ = "sj"
        const val CONTINUE_READING = "continue_reading"
        const val THEME = "theme"
        const val REVIEW = "review"
        const val FEEDBACK = "feedback"
        const val ABOUT = "about"
        const val RATINGS = "ratings"
        const val COPYRIGHTS = "copyrights"
        const val PRIVACY = "privacy"
        const val FEEDBACK_ACTIVITY = "com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity"
    }
}
