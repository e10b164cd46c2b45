/*
 * Keeps the view model's current row list for a ListView adapter and reacts to each new
 * SettingsListState. A new state replaces the rows and redraws the list. If the state names an
 * item that has not been handled, the item is marked handled and the matching screen is started. A
 * click only sends an event; the screen opens only when the state comes back through the observer.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import com.ixlator.android.vizmangalib.activities.StorageActivity
import com.ixlator.android.vizmangalib.activities.ThemeActivity
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity
import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity
import com.ixlator.android.vizmangalib.settings.viewmodel.SettingsListViewModel
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity
import com.viz.wsj.android.R
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The settings hub: the rows that SettingsListViewModel builds (account, membership, continue
 * reading, theme, rating the app, storage, feedback, about, ratings, copyrights and privacy, in
 * sections). A chosen row goes to the view model as an event, and the item its state then names is
 * opened here. The rows are built again on each resume, so the account row shows the current login.
 */
class SettingsFragment : Fragment() {

    /** The hosting activity's delegate, set when the fragment is added. */
    var listener: MultiDelegate? = null

    /**
     * viewModels runs this factory lazily, on first use of viewModel (onCreateView here), and only
     * when the fragment's ViewModelStore holds no instance yet. The host activity must be a
     * GeneratedComponentManager whose component is an ActivityComponentImpl, or the casts throw
     * ClassCastException.
     */
    private val viewModel: SettingsListViewModel by viewModels {
        val app = ((requireActivity() as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentImpl).appComponent
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SettingsListViewModel(app.resourcesProvider.get(), app.authManagerProvider.get()) as T
        }
    }

    /**
     * The adapter reads only this list. Each observed state replaces it whole, and clicks index
     * into it by position, so a position always refers to the rows as last drawn.
     */
    private var rows: List<SettingItem> = emptyList()
    private val adapter = RowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val list = view.findViewById<ListView>(R.id.lv_settings)
        list.adapter = adapter
        // ListView reports no clicks on rows whose isEnabled is false, so only ITEM rows reach
        // this listener; header rows never send an event.
        list.setOnItemClickListener { _, _, position, _ -> viewModel.onEvent(SettingsListEvent(rows[position])) }
        viewModel.uiState.observe(viewLifecycleOwner) {
            val state = it as SettingsListState
            rows = state.items
            adapter.notifyDataSetChanged()
            // handled is set before opening because LiveData sends its latest value again to a new
            // observer, for example after the view is recreated; without the flag, that same state
            // would open the screen a second time.
            if (state.open != null && !state.handled) {
                state.handled = true
                open(state.open)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The new state carries no item to open, so it also replaces any pending one. The observer
        // registered in onCreateView receives it and redraws the list with freshly built rows.
        // setValue must run on the main thread.
        viewModel.uiState.value = SettingsListState(viewModel.buildItems())
    }

    private fun open(key: SettingKey) {
        val context = requireContext()
        // Each SettingKey has a branch here; a key added to the enum needs its own branch, or
        // choosing its row opens nothing.
        when (key) {
            SettingKey.ACCOUNT -> startActivity(Intent(context, BaseAccountActivity::class.java))
            SettingKey.SJ -> startActivity(Intent(context, BaseSubscriptionActivity::class.java))
            SettingKey.CONTINUE_READING -> startActivity(Intent(context, ContinueReadingActivity::class.java))
            SettingKey.THEME -> startActivity(Intent(context, ThemeActivity::class.java))
            SettingKey.REVIEW -> rateApp(context)
            SettingKey.DOWNLOADS -> startActivity(Intent(context, StorageActivity::class.java))
            SettingKey.FEEDBACK -> startActivity(Intent(context, FeedbackActivity::class.java))
            SettingKey.ABOUT -> WebviewActivity.showAbout(context)
            SettingKey.RATINGS -> WebviewActivity.showRatings(context)
            SettingKey.COPYRIGHTS -> WebviewActivity.showCopyrights(context)
            SettingKey.PRIVACY -> WebNavigator.openPrivacyPolicy(context)
        }
    }

    /** Opens the app's store page in the store app, or in the browser when there is none. */
    private fun rateApp(context: Context) {
        val packageName = context.packageName
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market: scheme; the catch then retries with the web address of the same store page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private inner class RowAdapter : BaseAdapter() {
        override fun getCount(): Int = rows.size

        override fun getItem(position: Int): Any = rows[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * There are two view types, one for each SettingType value: getItemViewType returns the
         * ordinal (HEADER 0, ITEM 1), which must stay below this count so ListView recycles rows
         * into the right pool.
         */
        override fun getViewTypeCount(): Int = 2

        override fun getItemViewType(position: Int): Int = rows[position].type.ordinal

        override fun isEnabled(position: Int): Boolean = rows[position].type == SettingType.ITEM

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = rows[position]
            val inflater = LayoutInflater.from(parent.context)
            if (row.type == SettingType.HEADER) {
                // A header binds no data, so a recycled view is returned unchanged; the view-type
                // split ensures convertView here came from another header.
                return convertView ?: inflater.inflate(R.layout.item_settings_header, parent, false)
            }
            val view = convertView ?: inflater.inflate(R.layout.item_settings, parent, false)
            view.findViewById<TextView>(R.id.tv_settings_title).text = row.title
            val valueView = view.findViewById<TextView>(R.id.tv_settings_value)
            // A null subText means the row has no value. The text is cleared and the view set to
            // GONE so it takes no space. Both must be set every time, because a recycled view may
            // have shown a value before.
            valueView.text = row.subText ?: ""
            valueView.visibility = if (row.subText == null) View.GONE else View.VISIBLE
            return view
        }
    }
}
