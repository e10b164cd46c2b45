/*
 * Shows a grid of series tiles from the host activity's view model and opens a series screen when
 * a tile is tapped. Hilt-style members wrap the context and inflater, inject the fragment once on
 * attach and create the component manager lazily under a lock. onCreateView builds the binding,
 * the grid layout and the adapter, which must exist before onViewCreated starts observing the
 * shared view state. Each observed state then replaces the adapter's items and click handler
 * through updateView. Every resume after the first asks the listener to reload.
 */
package unnamed


import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity
import com.ixlator.android.vizmangalib.serieslist.view.viewholder.SeriesGridViewHolder
import com.ixlator.android.vizmangalib.serieslist.viewmodel.SeriesListViewState
import unnamed.FragmentMangaGridBinding as StorageManageBinding
// The grid's adapter; unnamed.SeriesAdapter is the adapter of the home's series rows.
import unnamed.SeriesGridAdapter as SeriesAdapter

class SeriesGridFragment: Fragment(), ComponentProvider {

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var viewModelFactory: ViewModelProvider.Factory? = null
    var injected = false
    var contextInitialized = false
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Returns null only while no base context exists and the flag is false. Once a wrapper exists
     * and the flag is set, it keeps returning the wrapper even after the base context is gone.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !this.contextInitialized) {
            return null
        } else {
            this.ensureContext()
            return this.hiltContext
        }
    }
    /**
     * Builds the wrapper and records the context-fix flag only on the first call; later calls
     * change nothing.
     */
    fun ensureContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    var hiltContext: FragmentContextWrapper? = null

    /**
     * Fragment.onAttach(Context) also calls this overload when the host is an activity, so the
     * injected flag keeps injection to a single run. Re-attaching to a different activity fails
     * the state check.
     */
    override fun onAttach(fragment: Activity) {
        super.onAttach(fragment)
        val wrapper = this.hiltContext
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == fragment,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureContext()
        if (!this.injected) {
            this.injected = true
            // The cast throws ClassCastException if the component has another type; its value is
            // not kept.
            this.generatedComponent() as FragmentComponentImpl
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureContext()
        if (!this.injected) {
            this.injected = true
            this.generatedComponent() as FragmentComponentImpl
        }
    }

    /**
     * The second null check inside the lock stops two threads from each building a manager.
     */
    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }

        return this.componentManager!!.generatedComponent()
    }

    /**
     * Cloning the inflater with the wrapper gives inflated views the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /** The host activity's view model, shared with the activity that loads it. */
    val viewModel = createViewModelLazy(
        LatestChaptersViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StorageManageBinding
    /**
     * Stays null until onCreateView, which is why updateView checks it.
     */
    @JvmField
    var adapter: SeriesAdapter? = null

    /** Asked to load the grid again when the screen comes back. */
    private var listener: SeriesGridListener? = null
    private var resumedBefore = false

    fun setListener(listener: SeriesGridListener) {
        this.listener = listener
    }

    /**
     * The first resume only sets resumedBefore, so only coming back to the fragment, not showing
     * it the first time, triggers onReload.
     */
    override fun onResume() {
        super.onResume()
        if (resumedBefore) {
            listener?.onReload()
        }
        resumedBefore = true
    }

    /**
     * Passed to the adapter as a function reference; attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): SeriesGridViewHolder =
        SeriesGridViewHolder(inflater.inflate(R.layout.item_series_grid, parent, false))

    /** Shows the tiles of the state; a tap opens the series and is tracked as a latest chapters tile. */
    fun updateView(state: SeriesListViewState) {
        val gridAdapter = adapter ?: return
        // The handler is replaced on every state, and the series id falls back to the item's id
        // when seriesId is null.
        gridAdapter.onClick = { item, position ->
            SeriesQueryHolder(requireActivity(), 25).trackSeriesClick(item, position)
            val intent = Intent(requireContext(), SeriesViewLiveDataActivity::class.java)
            intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", item.seriesId ?: item.id)
            intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", ViewContext.BROWSE)
            startActivity(intent)
        }
        gridAdapter.setItems(state.series)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_manga_grid, container, false)
        // A layout without rv_manga_list fails at once with a NullPointerException naming the
        // missing id.
        val recyclerView = ViewLookup.findChildViewById(view, R.id.rv_manga_list) as RecyclerView?
        if (recyclerView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_manga_list)
            )
        }
        binding = StorageManageBinding(view as LinearLayout, recyclerView)
        val gridContext = requireContext()
        // The column count comes from a resource, so it can differ by screen configuration.
        val spanCount = resources.getInteger(R.integer.seriesGridCellsAcross)
        recyclerView.layoutManager = GridLayoutManager(gridContext, spanCount)
        // 6 dp is converted to pixels for the gap between tiles.
        val spaceH = PrefsUtils.dpToPx(context, 6)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(spaceH))
        val createViewHolder = this::createViewHolder
        adapter = SeriesAdapter(this, createViewHolder, 1)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewState = viewModel.value.viewState
        val updateView = this::updateView
        // Observing with viewLifecycleOwner stops updates when the view is destroyed;
        // viewModel.value creates or fetches the activity-scoped model on first use.
        viewState.observe(viewLifecycleOwner, updateView)
    }
}
