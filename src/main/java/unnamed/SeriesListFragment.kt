/*
 * Shows a series list for one list context (browse, purchases, downloads or favorites), taken from
 * a string argument, and connects it to its view model and to Hilt's fragment component. On
 * attach, the fragment builds its wrapped context and its component once; getContext and the
 * layout inflater then hand out that wrapped context. onCreateView reads the list context,
 * inflates the layout and wires the adapter's row callbacks, and onViewCreated observes view model
 * LiveData to switch between the list and the empty state, set the two buttons and apply filters.
 * onStart logs the screen and styles the fast-scroll index bar. A top-level function deletes a
 * series' downloads on a background dispatcher.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesFilterComponent
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesSearchComponent
import com.ixlator.android.vizmangalib.services.DeleteManga
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView

/**
 * The fragment is its own component manager, so Hilt's view model factory and context wrapper take
 * it directly; the component is built lazily by generatedComponent.
 */
class SeriesListFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Lock object for the double-checked creation of componentManager.
     */
    val componentLock: Any = Object()
    /**
     * Volatile, so a manager written inside the lock is seen by threads that read it without
     * taking the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Created once by initializeComponentContext and then returned by getContext in place of the
     * host context.
     */
    var fragmentContext: FragmentContextWrapper? = null
    /**
     * Set from the fix flag of the base context; when true, getContext returns the wrapper even
     * after the base context is gone.
     */
    var needsContextWrapper = false
    /**
     * Guards inject, which both onAttach overloads call.
     */
    var injected = false
    lateinit var binding: FragmentSeriesListBinding
    lateinit var recyclerView: IndexFastScrollRecyclerView

    lateinit var loginButton: MaterialButton
    lateinit var noContentButton: MaterialButton
    lateinit var noContentLayout: FrameLayout
    lateinit var noContentTitle: MaterialTextView
    lateinit var contentLayout: LinearLayout
    lateinit var adapter: SeriesListAdapter
    /**
     * Resolved through getDefaultViewModelProviderFactory below, so the view model comes from
     * Hilt's fragment factory.
     */
    val viewModel: SeriesListViewModel by viewModels()
    val logTag = SeriesListFragment::class.java.simpleName
    /**
     * Set in onCreateView; lateinit, so onStart and the observers rely on onCreateView having run
     * first.
     */
    lateinit var viewContext: String
    /**
     * Keeps the genre argument from being sent more than once for this fragment instance.
     */
    private var genreToggled = false

    /** The filter bar, when the layout has one (R.id.series_filter). */
    @JvmField
    var filterComponent: SeriesFilterComponent? = null

    /** Set while the list filter chips are shown; their choices go to its view model. */
    @JvmField
    var listFilterDelegate: SeriesListFragment? = null

    /** A tapped genre chip is sent to the view model. */
    @JvmField
    val chipClickListener = SeriesFilterListener(this, 4)

    /** Told about taps on series rows, when the host sets it. */
    @JvmField
    var listener: SeriesItemListener? = null

    @JvmField
    var seriesListener: SeriesItemListener? = null

    /** The menu's sort item in the favorites context. */
    @JvmField
    var sortMenuItem: MenuItem? = null

    /** The series being managed in the downloads context, and the downloads picked for it. */
    @JvmField
    var series: Any? = null

    @JvmField
    var downloadsSelection: Any? = null

    /** The options menu that SeriesListHandler shows and hides while the list loads. */
    @JvmField
    var factory: kotlin.Pair<Any?, Payload>? = null

    fun viewModel(): SeriesListViewModel = viewModel

    fun getListContext(): String = viewContext

    /** The host activity, which the series screens are started from. */
    fun a0(): Activity = requireActivity()

    /**
     * Wraps the default factory so that view models created through it can get their dependencies
     * from the component.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory(),
        )

    /**
     * Passes only when the fragment has no wrapper yet or its wrapper resolves to this same
     * activity; a fragment reattached to a different activity fails the check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = fragmentContext
        val parentHasViewModel =
            wrapper == null ||
                FragmentComponentManager.findActivity(wrapper) === activity
        Preconditions.checkState(
            parentHasViewModel,
            "onAttach called multiple " +
                "times with different Context! Hilt Fragments should not be retained.",
        )
        // Both overloads call this and inject; the null check and the injected flag make a second
        // call during the same attach do nothing.
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            // Nothing to inject; only the component cast is performed.
            (generatedComponent() as FragmentComponentImpl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment has no arguments; a bundle without the key
        // falls back to the browse context.
        viewContext = requireArguments().getString("SERIES_LIST_EXTRA_CONTEXT") ?: "SERIES_LIST_EXTRA_CONTEXT_BROWSE"
        val root = layoutInflater.inflate(R.layout.fragment_series_list, container, false)
        // The favorites and downloads lists have an options menu (MenuHandler).
        setHasOptionsMenu(true)
        binding = FragmentSeriesListBinding.bind(root)
        filterComponent = root.findViewById(R.id.series_filter)
        // The filter bar is optional in the layout, so the listener and the delegate are only set
        // when it is found.
        filterComponent?.listener = SeriesFilterListener(this, 3)
        listFilterDelegate = if (filterComponent != null) this else null
        // The search bar searches the browse list only.
        root.findViewById<SeriesSearchComponent>(R.id.series_search)?.apply {
            listener = SeriesSearchListener(this@SeriesListFragment)
            // Example: in the favorites context the search bar is inflated but hidden.
            setSearchVisibility(viewContext == "SERIES_LIST_EXTRA_CONTEXT_BROWSE")
        }
        // The adapter gets the list context and three row callbacks: the heart, a row tap and the
        // downloads delete button.
        adapter = SeriesListAdapter(viewContext, this::handleFavoriteClick , this::handleRemoveSeriesPurchaseClick) { handleDeleteDownloadsClick(it) }
        recyclerView = binding.recyclerviewSeriesList
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        contentLayout = binding.content
        noContentLayout = binding.noContent
        noContentTitle = binding.mtvNoContent
        loginButton = binding.mbNoContentLogin
        loginButton.setOnClickListener {
        }

        noContentButton = binding.mbNoContent
        noContentButton.setOnClickListener {
        }
        return binding.root
    }

    /** Get a reference to the [Context]. */
    override fun getContext(): Context? {
        // Returns null only when the base context is null and the fix flag is false; in every
        // other case the wrapper is made if needed and returned.
        return if (super.getContext() == null && !needsContextWrapper) {
            null
        } else {
            initializeComponentContext()
            fragmentContext
        }
    }
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated with this inflater get the wrapped context and so reach the fragment's
        // component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this),
        )
    }

    fun initializeComponentContext() {
        if (fragmentContext == null) {
            // Built from the base context, so that context must already be set, which holds during
            // onAttach.
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // The first check skips the lock once the manager exists; the second stops two threads
        // from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onStart() {
        super.onStart()
        var trackString : String? = null
        // A context not listed here leaves trackString null, so no screen view is logged.
        when(viewContext){
            "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" -> trackString = "Downloads"
            "SERIES_LIST_EXTRA_CONTEXT_BROWSE" -> trackString = "Browse"
            "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" -> trackString = "Purchases"
            "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> trackString = "Favorites"
        }


        //track
        if (!trackString.isNullOrEmpty()) {
            Analytics.logScreenView(requireContext(), trackString, null)
        }
        val nightMode = PrefsUtils.isNightMode(requireContext())
        recyclerView.apply {
            setIndexTextSize(14)
            // Night mode swaps the two colours, giving light text on a dark bar and dark text on a
            // light bar.
            setIndexBarTextColor(if (nightMode) R.color.very_light_grey else R.color.viz_site_super_dark)
            setIndexBarColor(if (nightMode) R.color.viz_site_super_dark else R.color.very_light_grey)
            setIndexBarStrokeVisibility(false)
            setIndexBarTransparentValue(1f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // distinctUntilChanged makes this run only when the answer changes; example: statuses
        // [EXPIRED] give false, and in browse with config_hasPackages true the button shows the
        // packages text.
        viewModel.series.map { t -> t.statuses.any { it == PurchaseStatus.ACTIVE || it == PurchaseStatus.EXPIRING } }.distinctUntilChanged().observe(viewLifecycleOwner,{
            loginButton.apply {
                if(it){
                    visibility = View.GONE
                    text = getString(R.string.startWatching)
                }else if(viewContext == "SERIES_LIST_EXTRA_CONTEXT_BROWSE"){
                    val hasPackages = resources.getBoolean(R.bool.config_hasPackages)
                    if (hasPackages) {
                        visibility = View.VISIBLE
                        text = getString(R.string.buy_packages)
                    }
                }
            }

        })

        // EXPIRED also counts here; the observer only hides the empty-state button and never shows
        // it again.
        viewModel.series.map { t -> t.statuses.any { it == PurchaseStatus.ACTIVE || it == PurchaseStatus.EXPIRING || it == PurchaseStatus.EXPIRED} }.distinctUntilChanged().observe(viewLifecycleOwner,{
            noContentButton.apply {
                if(it){
                    visibility = View.GONE
                }
            }
        })

        // The list shows only when the status is not NO_CONTENT and the list is non-empty;
        // otherwise the adapter keeps its old items while the empty layout and both buttons are
        // hidden or shown as set here.
        viewModel.series.observe(viewLifecycleOwner,{ seriesStatus ->
            val (series, _, status) = seriesStatus
            if (status != SeriesStatus.NO_CONTENT && series.isNotEmpty()) {
                contentLayout.visibility = View.VISIBLE
                noContentLayout.visibility = View.GONE
                adapter.submitList(series)
            } else {
                contentLayout.visibility = View.GONE
                noContentLayout.visibility = View.VISIBLE
                noContentButton.visibility = View.GONE
                loginButton.visibility = View.GONE
            }
            // The empty-state title is chosen by list context on every emission, whichever branch
            // ran above.
            noContentTitle.setText(when(viewContext) {
                "SERIES_LIST_EXTRA_CONTEXT_BROWSE" -> R.string.no_series_to_show
                "SERIES_LIST_EXTRA_CONTEXT_PURCHASES" -> R.string.series_purchase_no_content
                "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS" -> R.string.series_download_no_content
                "SERIES_LIST_EXTRA_CONTEXT_FAVORITES" -> R.string.series_favorite_no_content
                else -> 0
            })
        })

        if("SERIES_LIST_EXTRA_CONTEXT_FAVORITES" == viewContext || "SERIES_LIST_EXTRA_CONTEXT_BROWSE" == viewContext) {
            viewModel.user.observe(viewLifecycleOwner, {})
        }

        // The genre chips, and the search text that the rows highlight.
        viewModel.filtersState.observe(viewLifecycleOwner) { SeriesFilterListener(this, 0).invoke(it.genres) }
        viewModel.filtersState.map { it.query }.observe(viewLifecycleOwner) { SeriesListHandler(this, 1).invoke(it) }
        // The user's favorites mark the browse rows and make up the favorites list.
        viewModel.favorites.observe(viewLifecycleOwner) { SeriesListHandler(this, 0).invoke(it) }
        // A genre picked before the list opened (the home screen's genre row) filters it.
        val genre = arguments?.getString("SERIES_LIST_EXTRA_CONTEXT_GENRE")
        // savedInstanceState is null only on first creation, and genreToggled covers a view
        // rebuilt from the back stack, so the genre is applied once.
        if (genre != null && savedInstanceState == null && !genreToggled) {
            genreToggled = true
            viewModel.onEvent(GenreToggled(genre))
        }

        // Emissions that map to null are skipped; the others are split into title and image for
        // updateFilters.
        viewModel.combinedLiveData.map { t -> t.toSeriesListFilters() }.observe(viewLifecycleOwner,{ result ->
            if(result != null) {
                val (title, image) = result
                viewModel.updateFilters(title, image)
            }
        })


    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The handler inflates the menu; onCreateView turned the options menu on.
        MenuHandler(this, 1).inflateMenu(menu, inflater)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        MenuHandler(this, 1).onMenuItemSelected(item) || super.onOptionsItemSelected(item)

    /**
     * The delete button of a row in the downloads list: the series' downloads are deleted as the
     * storage screen deletes them (marked, then removed by DeleteManga), and the list is queried
     * again without the row.
     */
    private fun handleDeleteDownloadsClick(item: SeriesListItem) =
        deleteSeriesDownloads(requireActivity(), item) { viewModel.queryUseCase.refresh() }

    private fun handleFavoriteClick(item: SeriesListItem){
        // The row's heart has already flipped; the new state is recorded for the signed-in user.
        SeriesNavigator(this, 0).invoke(!(adapter.favorites as List<*>).contains(item.vanityUrl), item.id, item.vanityUrl)
    }
    private fun handleRemoveSeriesPurchaseClick(item: SeriesListItem){
        // A tapped row opens its series (the parent series of a linked one), or its issues grid.
        SeriesNavigator(this, 1).invoke(item.seriesId ?: item.id, adapter.queryContext, item.isIssueGrid)
    }
}

/**
 * Deletes the downloaded items of a list's series (a downloads row's delete button); once they are
 * marked deleted, onMarked runs on the main thread.
 */
@JvmOverloads
fun deleteSeriesDownloads(activity: Activity, item: SeriesListItem, onMarked: () -> Unit = {}) {
    // The background work uses the application context, which stays valid after the activity goes
    // away.
    val context = activity.applicationContext
    val repository = MangaRepository(activity.application)
    // The scope is not tied to any lifecycle, so the work continues after the fragment or activity
    // is gone.
    CoroutineScope(Dispatchers.IO).launch {
        // The query result is narrowed to the downloaded items whose series common id matches the
        // row's id, and reduced to their common ids.
        val ids = HexEncoder.runQuery(repository.mangaDao.database, true, false, MangaQueries(16))
            .filter { it.mangaSeriesCommonId == item.id && it.isDownloaded }
            .map { it.mangaCommonId }
        // When nothing matches, no item is marked, onMarked never runs and no delete is queued.
        if (ids.isNotEmpty()) {
            // Items are marked before onMarked runs, so a list refreshed in that callback no
            // longer counts them.
            repository.updateDownloadState(ids.toTypedArray())
            withContext(Dispatchers.Main) { onMarked() }
            // One delete job is queued per item; example: two matching ids give two intents, each
            // with its own manga_id extra.
            for (id in ids) {
                DeleteManga.enqueueDelete(context, Intent(context, DeleteManga::class.java).putExtra("manga_id", id))
            }
        }
    }
}
