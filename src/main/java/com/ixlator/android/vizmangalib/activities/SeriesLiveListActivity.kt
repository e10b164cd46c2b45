/*
 * Shows a vertically scrolling, letter-indexed list of manga series in one of five modes chosen by
 * the "SERIES_LIST_EXTRA_CONTEXT" intent extra: browse (the default), favorites, downloads,
 * purchases or admin. onCreate picks the layout and title for the mode, sets the adapter's request
 * type and, except for favorites, asks the view model to load series. Results come back through
 * observers on the view model's series and, for browse and favorites, favorites data. Sort mode is
 * stored in AppConfig only for favorites and is read through getSortMode on each load. onResume
 * styles the index bar and sets the empty-state text and login button for the current mode and
 * login state.
 */
package com.ixlator.android.vizmangalib.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.AppConfig
import com.ixlator.android.vizmangalib.datastore.MangaDetailRequest
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import unnamed.SeriesObserver
import unnamed.SeriesListAdapter
import unnamed.SeriesListVM
import unnamed.ActivitySetup
import unnamed.LoginClickListener
import unnamed.NoContentClickListener
import unnamed.FavoritesObserver

class SeriesLiveListActivity : VizBaseActivity() {
    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so the same instance
     * outlives configuration changes.
     */
    val viewModel: SeriesListVM by lazy { ViewModelProvider(this).get(SeriesListVM::class.java) }
    lateinit var recyclerView: IndexFastScrollRecyclerView
    lateinit var adapter: SeriesListAdapter
    private val logTag = "SeriesLiveListActivity"
    var optionsMenu: Menu? = null
    var sortMenuItem: MenuItem? = null
    private var contentView: View? = null
    private var noContentView: View? = null
    private var noContentTextView: MaterialTextView? = null
    private var loginButton: MaterialButton? = null
    /**
     * Set at the start of onCreate; reading it through getViewContext before then throws because
     * it is lateinit.
     */
    private lateinit var viewContext: String


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to browse, so a launch without extras shows the browse list.
        viewContext =
            intent.getStringExtra("SERIES_LIST_EXTRA_CONTEXT")
                ?: "SERIES_LIST_EXTRA_CONTEXT_BROWSE"
        // Only the exact browse string gets the layout without navigation; an unrecognised context
        // string gets the navigation layout here but the browse branch of the when below.
        setContentView(
            if (viewContext == "SERIES_LIST_EXTRA_CONTEXT_BROWSE")
                R.layout.series_live_list_no_nav
            else
                R.layout.series_live_list
        )
        adapter = SeriesListAdapter(this, viewContext)
        recyclerView = findViewById(R.id.recyclerviewSeriesList)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        contentView = findViewById(R.id.content)
        noContentView = findViewById(R.id.no_content)
        noContentTextView = findViewById(R.id.mtv_no_content)
        // Looked up as nullable, so a layout without these buttons simply gets no listener.
        val noContentLoginButton: MaterialButton? = findViewById(R.id.mb_no_content)
        noContentLoginButton?.setOnClickListener(NoContentClickListener(this))
        loginButton = findViewById(R.id.mb_no_content_login)
        loginButton?.setOnClickListener(LoginClickListener(this))
        val searchView: SearchView = findViewById(R.id.series_search)
        // Hidden for every context; only the browse branch makes it visible again and attaches the
        // query listener.
        searchView.visibility = View.GONE
        when (getViewContext()) {
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> {
                setTitle(R.string.favorites)
                this.supportActionBar?.v(title.toString())
                // Unlike the other branches, favorites calls no loadSeries here.
                adapter.setRequestType(MangaDetailRequest.Type.BROWSE)
                val navBar = findViewById<BottomNavigationView>(R.id.bottom_navigation_library)
                selectNavItem(navBar, VizBaseActivity.Section.FAVORITES, this)
            }
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" -> {
                setTitle(R.string.downloads)
                this.supportActionBar?.v(title.toString())
                adapter.setRequestType(MangaDetailRequest.Type.DOWNLOADS)
                // getSortMode returns 0 outside favorites, so downloads, purchases, admin and
                // browse always load with sort mode 0.
                viewModel.loadSeries(MangaDetailRequest.Type.DOWNLOADS, null, getSortMode(), null, null)
                val navBar = findViewById<BottomNavigationView>(R.id.bottom_navigation_library)
                selectNavItem(navBar, VizBaseActivity.Section.DOWNLOADS, this)
            }
            "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" -> {
                setTitle(R.string.purchases)
                this.supportActionBar?.v(title.toString())
                adapter.setRequestType(MangaDetailRequest.Type.PURCHASES)
                viewModel.loadSeries(MangaDetailRequest.Type.PURCHASES, null, getSortMode(), null, null)
                val navBar = findViewById<BottomNavigationView>(R.id.bottom_navigation_library)
                selectNavItem(navBar, VizBaseActivity.Section.PURCHASES, this)
            }
            "SERIES_LIST_EXTRA_CONTEXT_ADMIN" -> {
                setTitle(R.string.admin_activity_name)
                this.supportActionBar?.v(title.toString())
                adapter.setRequestType(MangaDetailRequest.Type.ADMIN)
                viewModel.loadSeries(MangaDetailRequest.Type.ADMIN, null, getSortMode(), null, null)
            }
            // Browse is the default for any other context
            else -> {
                setTitle(R.string.series_list_activity_name)
                ActivitySetup.prepare(this)
                this.supportActionBar?.v(title.toString())
                adapter.setRequestType(MangaDetailRequest.Type.BROWSE)
                searchView.visibility = View.VISIBLE
                searchView.setOnQueryTextListener(SearchQueryListener(searchView, this))
                viewModel.loadSeries(MangaDetailRequest.Type.BROWSE, null, getSortMode(), null, null)
            }
        }
        viewModel.series.observe(this, SeriesObserver(this))
        // Favorites data is observed only in the favorites and browse contexts.
        if (getViewContext() == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" || getViewContext() == "SERIES_LIST_EXTRA_CONTEXT_BROWSE") {
            viewModel.favorites.observe(
                this,
                FavoritesObserver(this)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Re-reads the extra with the same browse default, so the test matches getViewContext;
        // returning false for every other context shows no options menu.
        if ((intent.getStringExtra("SERIES_LIST_EXTRA_CONTEXT")
                ?: "SERIES_LIST_EXTRA_CONTEXT_BROWSE") == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES"
        ) {
            val inflater = menuInflater
            inflater.inflate(R.menu.favorites_menu, menu)
            // Kept so getSortMode and saveSortMode can update the sort icon; stays null outside
            // favorites.
            optionsMenu = menu
            sortMenuItem = menu?.findItem(R.id.sort_menu_item)
            return true
        }
        return false
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the two sort items set this; the home button instead closes this activity and those
        // below it in the task through finishAffinity.
        var doRedraw = false
        when (item.itemId) {
            R.id.sort_alpha_item -> {
                saveSortMode(0)
                doRedraw = true
            }
            R.id.sort_recent_item -> {
                saveSortMode(1)
                doRedraw = true
            }
            android.R.id.home -> {
                finishAffinity()
            }
        }
        if (doRedraw) {
            // Reload uses FAVORITES and the adapter's current favoriteIds, since sort items exist
            // only in the favorites menu. Choosing recent stores 1, getSortMode reads 1 back, the
            // icon becomes ic_sort_attr and the list reloads with mode 1.
            viewModel.loadSeries(
                MangaDetailRequest.Type.FAVORITES,
                null,
                getSortMode(),
                null,
                adapter.favoriteIds.toTypedArray()
            )
        }
        // Called even after a handled item, and its result is returned.
        return super.onOptionsItemSelected(item)

    }

    /**
     * Gives 0 for every context except favorites, where the saved value is read with 0 as default.
     * Also refreshes the sort icon: 0 shows the alphabetical icon, any other value the other one.
     */
    fun getSortMode(): Int {
        var sortMode = 0
        if ("SERIES_LIST_EXTRA_CONTEXT_FAVORITES" == getViewContext()) {
            sortMode = AppConfig.getInt(this, "SERIES_SORT_PREF_FAV", sortMode)
        }
        sortMenuItem?.setIcon(if (sortMode == 0) R.drawable.ic_sort_alpha else R.drawable.ic_sort_attr)
        return sortMode
    }

    fun getViewContext(): String {
        return viewContext
    }

    /**
     * Written under the same key getSortMode reads; the menu stores 0 for alphabetical and 1 for
     * recent.
     */
    fun saveSortMode(sortMode: Int) {
        AppConfig.putInt(this, "SERIES_SORT_PREF_FAV", sortMode)
        sortMenuItem?.setIcon(if (sortMode == 0) R.drawable.ic_sort_alpha else R.drawable.ic_sort_attr)
    }

    override fun onResume() {
        super.onResume()
        // Keeps only the night-mode bits of uiMode; null if resources or configuration are absent.
        val mode = this.resources?.configuration?.uiMode?.and(android.content.res.Configuration.UI_MODE_NIGHT_MASK)
        recyclerView.setIndexTextSize(14)
        // Night mode swaps the pair: very_light_grey text on a super_dark bar, otherwise
        // super_dark text on very_light_grey. A null mode counts as day.
        recyclerView.setIndexBarTextColor(if (mode == null || mode != android.content.res.Configuration.UI_MODE_NIGHT_YES) R.color.viz_site_super_dark else R.color.very_light_grey)
        recyclerView.setIndexBarColor(if (mode != null && mode == android.content.res.Configuration.UI_MODE_NIGHT_YES) R.color.viz_site_super_dark else R.color.very_light_grey)
        recyclerView.setIndexBarStrokeVisibility(false)
        // A logged-in user always gets the login button hidden; when logged out it is shown only
        // for favorites and purchases, and other contexts leave it as the layout set it.
        val isLoggedIn = AppConfig.getLoggedInUser(this) != null
        var stringId: Int = R.string.series_no_content_label_default_text
        if (isLoggedIn) {
            loginButton?.visibility = View.GONE
        }
        when (getViewContext()) {
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> {
                if (isLoggedIn) {
                    stringId = R.string.favorites_no_content
                } else {
                    loginButton?.visibility = View.VISIBLE
                    stringId = R.string.favorites_not_logged_in
                    // Shows the no-content view here without looking at the list's contents.
                    noContentView?.visibility = View.VISIBLE
                }
            }
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" -> {
                // Downloads gets the same text whether or not a user is logged in.
                stringId = R.string.downloads_no_content
            }
            "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" -> {
                if (isLoggedIn) {
                    stringId = R.string.purchases_no_content
                } else {
                    stringId = R.string.purchases_not_logged_in
                    loginButton?.visibility = View.VISIBLE
                    noContentView?.visibility = View.VISIBLE
                }
            }
        }
        // Browse and admin keep the default text.
        noContentTextView?.text = getString(stringId)

    }

    /**
     * Attached only in the browse context.
     */
    class SearchQueryListener(private val searchView: SearchView, private val activity: SeriesLiveListActivity) :
        SearchView.OnQueryTextListener {
        /**
         * Submit only drops focus, since each text change already reloads the list.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            searchView.clearFocus()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            // Every change stores the text on the adapter and reloads browse with it as the query;
            // typing "ab" loads for "a" and then for "ab". Sort mode here is 0 because the context
            // is browse.
            activity.adapter.searchText = newText
            activity.viewModel.loadSeries(
                MangaDetailRequest.Type.BROWSE,
                newText,
                activity.getSortMode(),
                null,
                null
            )
            return true
        }

    }

    companion object {

        /**
         * Same value getSortMode falls back to when nothing is saved.
         */
        const val DEFAULT_SORT = 0
    }
}
