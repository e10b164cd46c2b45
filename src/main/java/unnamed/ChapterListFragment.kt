/*
 * Hosts a chapter list screen whose fragment builds its RecyclerView binding, attaches a layout
 * manager and adapter, and observes the activity-scoped ChapterListViewModel's series, two
 * distinct slices of chapter state, recommendations and messages through the view lifecycle owner.
 * Hilt wiring runs alongside this: attach creates a context wrapper once and forces the component,
 * the layout inflater is cloned into that wrapper, and getContext hands back the wrapper.
 * onCreateView must run before onViewCreated, because the lateinit binding is only assigned there.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.viz.wsj.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager

class ChapterListFragment : Fragment(), GeneratedComponentManager<Any> {

    @JvmField
    var componentContext: HiltContextWrapper? = null

    @JvmField
    var disableGetContextFix = false

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * another thread without taking the lock.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null

    @JvmField
    var position = 0

    lateinit var binding: FragmentChapterListBinding

    @JvmField
    val componentManagerLock = Any()

    /**
     * Both onAttach overloads can run for one attach, so this flag keeps the component lookup to a
     * single time per instance.
     */
    @JvmField
    var injected = false

    /**
     * activityViewModels shares the view model with the host activity, so the list state survives
     * this fragment's view being recreated.
     */
    @JvmField
    val chapterListViewModelLazy = activityViewModels<ChapterListViewModel>()

    @JvmField
    val layoutManagerLazy = lazy(LazyInitializer(this, 0))

    @JvmField
    val chapterListListener = ChapterListListener(this, 0)

    @JvmField
    val itemCallback = FragmentCallback(this, 2)

    @JvmField
    val chapterListAdapterLazy = lazy(LazyInitializer(this, 1))

    @JvmField
    val listLazy = lazy(LazyInitializer(this, 2))

    @JvmField
    val adapterLazy = lazy(LazyInitializer(this, 3))

    val chapterListAdapter: ChapterListAdapter
        get() = chapterListAdapterLazy.value as ChapterListAdapter

    val chapterListViewModel: ChapterListViewModel
        get() = chapterListViewModelLazy.value

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // A reattach is allowed only when the cached wrapper still belongs to the same activity,
        // so a fragment retained across activity recreation fails here.
        Checks.checkState(
            componentContext == null || ComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Calling generatedComponent here creates the component manager during the first
            // attach.
            generatedComponent() as ChapterListFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as ChapterListFragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_chapter_list, group, false)
        // A missing RecyclerView fails fast with the resource name in the message, rather than
        // leaving a binding with a null list.
        val recyclerView = ViewLookup.find(view, R.id.rv_fragment_series_livedata) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources
                .getResourceName(R.id.rv_fragment_series_livedata)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = FragmentChapterListBinding(view as ConstraintLayout, recyclerView)
        return binding.rootView
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Cloning the inflater into the component wrapper means views inflated for this fragment
        // get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val list = binding.view as RecyclerView
        // The lazies are first read here, so the layout manager and adapter are built on first
        // view creation and reused by later views of the same instance.
        list.layoutManager = layoutManagerLazy.value as LinearLayoutManager
        list.adapter = adapterLazy.value as RecyclerView.Adapter<*>
        val series = chapterListViewModel.series
        val owner = viewLifecycleOwner
        val updateSeries = MethodReference(
            1, this, ChapterListFragment::class.java, "updateSeries",
            "updateSeries(Lcom/ixlator/android/vizmangalib/datastore/SeriesWrapperWithComputedCols;)V", 0, 0, 2
        )
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        series.observe(owner, FunctionObserver(updateSeries, 0))
        // distinctUntilChanged drops repeats: if chaptersState emits twice with the same selected
        // slice, the callback runs only for the first.
        val firstState = chapterListViewModel.chaptersState.map(StateSelector(0)).distinctUntilChanged()
        val owner1 = viewLifecycleOwner
        val firstStateCallback = FragmentCallback(this, 0)
        firstState.observe(owner1, FunctionObserver(firstStateCallback, 0))
        val secondState = chapterListViewModel.chaptersState.map(StateSelector(1)).distinctUntilChanged()
        val owner2 = viewLifecycleOwner
        val secondStateCallback = FragmentCallback(this, 1)
        secondState.observe(owner2, FunctionObserver(secondStateCallback, 0))
        val recommended = chapterListViewModel.recommended
        val owner3 = viewLifecycleOwner
        val updateRecommended = MethodReference(
            1, this, ChapterListFragment::class.java, "updateRecommended",
            "updateRecommended(Ljava/util/List;)V", 0, 0, 3
        )
        recommended.observe(owner3, FunctionObserver(updateRecommended, 0))
        val messages = chapterListViewModel.chapterMessages
        val owner4 = viewLifecycleOwner
        val receiveMessage = MethodReference(
            1, this, ChapterListFragment::class.java, "receiveMessage",
            "receiveMessage(Lcom/ixlator/android/vizmangalib/viewmodels/ChapterListMessage;)V", 0, 0, 4
        )
        messages.observe(owner4, FunctionObserver(receiveMessage, 0))
        // The adapter listener is registered after the observers are in place.
        chapterListAdapter.registerListener(chapterListListener)
    }

    // Creates the component manager once, guarded by double-checked locking.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Wraps the default factory in Hilt's fragment factory so view models created for this
        // fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun initializeComponentContext() {
        // The wrapper is built once per instance, and later calls leave it as it is.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            // The flag is read from the host context and decides how getContext behaves once the
            // fragment is detached.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // After detach the base context is null; with the fix active null is returned, otherwise
        // the cached wrapper is still handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
