package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.viz.wsj.android.R

/** The simple name of a class, as a screen's logging tag. */
class ClassLogger(private val type: Class<*>) {
    /**
     * simpleName is empty for anonymous classes, so the tag can be an empty string.
     */
    fun name(): String? = type.simpleName

    companion object {
        fun forClass(type: Class<*>): ClassLogger = ClassLogger(type)
    }
}

/** Whether the user lets the app track: the saved consent grants the performance category (C0002). */
object PreferenceHelper {
    /**
     * Only a status of exactly 1 counts as enabled; every other value counts as no consent.
     */
    fun isEnabled(context: Context): Boolean =
        OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0002") == 1
}

/**
 * The rows of the settings list (SettingsListActivity): each row is its title, which the screen
 * matches to open what it names; an empty title is a section header. refresh shows the rows
 * again, with the account row's login.
 */
class SettingsAdapter(private val context: Context) : BaseAdapter() {
    /**
     * Empty strings are section headers, so a title string that resolves to empty would turn its
     * row into a header.
     */
    val items: List<String> = listOf(
        "",
        context.getString(R.string.settings_title_account),
        context.getString(R.string.settings_title_sj),
        context.getString(R.string.settings_title_viz),
        "",
        context.getString(R.string.settings_title_theme),
        context.getString(R.string.settings_rate_this_app),
        context.getString(R.string.settings_storage_activity_name),
        "",
        context.getString(R.string.settings_title_feedback),
        context.getString(R.string.settings_title_about),
        context.getString(R.string.settings_title_ratings),
        context.getString(R.string.settings_title_copyrights),
        context.getString(R.string.settings_title_privacy),
        context.getString(R.string.settings_dev_tools)
    )

    /**
     * This only redraws. The titles were resolved at construction, and the account value is read
     * again for each row.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    /**
     * View type 0 is a header and 1 an item, within the count of 2.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].isEmpty()) 0 else 1

    override fun isEnabled(position: Int): Boolean = items[position].isNotEmpty()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val title = items[position]
        val inflater = LayoutInflater.from(parent.context)
        if (title.isEmpty()) {
            return convertView ?: inflater.inflate(R.layout.item_settings_header, parent, false)
        }
        val view = convertView ?: inflater.inflate(R.layout.item_settings, parent, false)
        view.findViewById<TextView>(R.id.tv_settings_title).text = title
        // The account row shows the login, or asks to log in.
        val value = if (title != context.getString(R.string.settings_title_account)) null
            else if (PrefsUtils.isLoggedIn(context)) "(" + (PrefsUtils.getStringAuthPreference(context, "login", null) ?: "") + ")"
            else context.getString(R.string.account_settings_login)
        // A logged-in user with no stored login gets "()".
        val valueView = view.findViewById<TextView>(R.id.tv_settings_value)
        valueView.text = value ?: ""
        valueView.visibility = if (value == null) View.GONE else View.VISIBLE
        return view
    }
}
