package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.viz.wsj.android.R

class SeriesGridFragment: Fragment(), ComponentProvider {

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var viewModelFactory: SeriesViewModelFactory? = null
    var injected = false
    var contextInitialized = false
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forFragment(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // Before attach, null is returned unless context initialization was enabled, in which case
        // the wrapper keeps serving a context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null
        } else {
            this.ensureContext()
            return this.hiltContext
        }
    }
    fun ensureContext() {
        // The wrapper is created once and reused, so every caller sees the same context.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentContextWrapper(super.getContext(), this)
            this.contextInitialized = CoroutineScopes.isGetContextFixEnabled(super.getContext())
        }
    }
    var hiltContext: FragmentContextWrapper? = null

    override fun onAttach(fragment: Activity) {
        super.onAttach(fragment)
        val wrapper = this.hiltContext
        // A second attach to a different activity fails this check, because a retained fragment
        // would keep the old wrapped context.
        PreferencesSourceModule.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == fragment,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        this.ensureContext()
        // Injection runs only once, even though both onAttach overloads can be called.
        if (!this.injected) {
            this.injected = true
            this.generatedComponent() as SeriesGridInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ensureContext()
        if (!this.injected) {
            this.injected = true
            this.generatedComponent() as SeriesGridInjector
        }
    }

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

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the wrapped context, so views built from this inflater use the
        // fragment's own wrapped context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    val viewModel = FragmentViewModels.viewModelLazy(
        this,
        SeriesListViewModel::class,
        FragmentViewModelProducer(this, 0),
        FragmentViewModelProducer(this, 1),
        FragmentViewModelProducer(this, 2)
    )
    lateinit var binding: StorageManageBinding
    var adapter: SeriesAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_manga_grid, container, false)
        val recyclerView = ViewLookup.findChildViewById(view, R.id.rv_manga_list) as RecyclerView?
        if (recyclerView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(R.id.rv_manga_list))
            )
        }
        binding = StorageManageBinding(view as LinearLayout, recyclerView)
        val gridContext = requireContext()
        val spanCount = resources.getInteger(R.integer.seriesGridCellsAcross)
        recyclerView.layoutManager = GridLayoutManager(gridContext, spanCount)
        // The six-dp spacing is converted to pixels for the current screen density.
        val spaceH = PrefsUtils.dpToPx(context, 6)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(spaceH))
        val createViewHolder = ThreeArgMethodReference(
            3, this, SeriesGridFragment::class.java, "createViewHolder",
            "createViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;I)Lcom/ixlator/android/vizmangalib/serieslist/view/viewholder/SeriesGridViewHolder;",
            0, 0, 5
        )
        adapter = SeriesAdapter(this, createViewHolder, 1)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewState = (viewModel.getValue() as SeriesListViewModel).viewState
        val updateView = OneArgMethodReference(
            1, this, SeriesGridFragment::class.java, "updateView",
            "updateView(Lcom/ixlator/android/vizmangalib/serieslist/viewmodel/SeriesListViewState;)V", 0, 0, 16
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // fragment itself may still be alive.
        viewState.observe(viewLifecycleOwner, ObserverBridge(updateView, 17))
    }
}
