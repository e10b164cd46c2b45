/*
 * Shows the settings screen as a list and opens a different screen for each tapped entry. In
 * onCreate the layout is set, a SettingsAdapter is bound to the ListView, and a click listener
 * looks up the tapped entry's text in adapter.items. It compares that text with string resources
 * to choose a target. Most targets start an activity directly, some go through WebviewActivity
 * helpers, and the rate entry opens the store. The bottom navigation is set up last, and each
 * onResume asks the adapter to refresh.
 */
package com.ixlator.android.vizmangalib.settings.view.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.feedback.activity.FeedbackActivity
import com.ixlator.android.vizmangalib.activities.LoginActivity
import com.ixlator.android.vizmangalib.activities.StorageActivity
import com.ixlator.android.vizmangalib.activities.ThemeActivity
import com.ixlator.android.vizmangalib.activities.WebviewActivity
import com.ixlator.android.vizmangalib.devtools.DevToolsActivity
import com.ixlator.android.vizmangalib.subscribe.view.SubscribeActivity
import com.ixlator.android.vizmangalib.subscribe.view.VMSubscriptionActivity

import unnamed.BaseActivity
import unnamed.ClassLogger
import unnamed.PreferenceHelper
import unnamed.SettingsAdapter

class SettingsListActivity : BaseActivity() {

    /**
     * Maps view ids to views so each view is found once. getOrPut on this map stores whatever
     * findViewById returns for that id.
     */
    val viewCache = mutableMapOf<Int, View>()

    init {
        ClassLogger.forClass(SettingsListActivity::class.java).name()
    }

    /**
     * Assigned in onCreate and used by onResume. Android calls onCreate before onResume, so the
     * field is set by the time onResume reads it.
     */
    lateinit var adapter : SettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutInflater
        // The !! throws if this activity has no support action bar, so the activity's theme must
        // supply one.
        this.supportActionBar!!.title = getString(R.string.settings_activity_name)
        setContentView(R.layout.settings_list)

        // The cast throws if the view with this id in settings_list is not a ListView.
        val listView = this.findViewById<View>(R.id.settings_listview) as ListView

        adapter = SettingsAdapter(this)
        listView.adapter = adapter
        listView.isTextFilterEnabled = true

        val isEnabled = PreferenceHelper.isEnabled(this)

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The choice depends on the entry's text matching a resource string exactly, in
                // the current locale. The first matching branch runs. An entry that matches no
                // branch does nothing when tapped.
                val item = adapter.items[position]
                if (item == getString(R.string.settings_title_account)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            LoginActivity::class.java
                        )
                    )
                } else if (item == getString(R.string.settings_title_feedback)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            FeedbackActivity::class.java
                        )
                    )
                }
                else if (item == getString(R.string.settings_title_copyrights)) {
                    // This is the only target that receives the isEnabled value read in onCreate.
                    WebviewActivity.showCopyrights(this@SettingsListActivity, isEnabled)
                }
                else if (item == getString(R.string.settings_title_ratings)) {
                    WebviewActivity.showRatings(this@SettingsListActivity)
                }
                else if (item == getString(R.string.settings_title_privacy)) {
                    WebviewActivity.showPrivacy(this@SettingsListActivity)
                }
                else if (item == getString(R.string.settings_title_about)) {
                    WebviewActivity.showAbout(this@SettingsListActivity)
                }
                else if (item == getString(R.string.settings_title_sj)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            SubscribeActivity::class.java
                        )
                    )
                }
                else if (item == getString(R.string.settings_title_viz)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            VMSubscriptionActivity::class.java
                        )
                    )
                }
                else if (item == getString(R.string.settings_title_theme)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            ThemeActivity::class.java
                        )
                    )
                }
                else if (item == getString(R.string.settings_rate_this_app)) {
                    //open the Play Store app, falling back to the store web page
                    val context: Context = this@SettingsListActivity
                    // A market: URI needs an installed app that can handle it. Without one,
                    // startActivity throws ActivityNotFoundException, and the catch below takes
                    // over.
                    try {
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + context.packageName)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Opens the same store listing over https, using the app's package name.
                        // If no app can handle this intent either, the exception is not caught
                        // here.
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                            )
                        )
                    }
                }
                else if (item == getString(R.string.settings_storage_activity_name)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            StorageActivity::class.java
                        )
                    )
                }
                else if (item == getString(R.string.settings_dev_tools)) {
                    startActivity(
                        Intent(
                            this@SettingsListActivity,
                            DevToolsActivity::class.java
                        )
                    )
                }
            }
        }
        // The first lookup stores the view in viewCache, and later lookups reuse it. The cast
        // throws if the view is not a BottomNavigationView.
        val navigation = viewCache.getOrPut(R.id.bottom_navigation_settings) {
            findViewById(R.id.bottom_navigation_settings)
        } as BottomNavigationView

        // Runs after setContentView, because the navigation view has to exist in the inflated
        // layout first.
        setupBottomNavigation(navigation,  5, this)
    }

    override fun onResume() {
        // The adapter is refreshed every time the screen comes back to the foreground, before
        // super.onResume, so the list can reflect changes made on other screens.
        adapter.refresh()
        super.onResume()

    }



}
