/*
 * Shows a series' volumes as a grid of covers in a fragment that shares ChapterListViewModel with
 * its activity. onCreateView inflates the layout and builds the binding; onViewCreated then
 * attaches the adapter, grid layout and spacing, and observes the view model's volume list and
 * messages for the view's lifetime. The Hilt code wraps the context and layout inflater so
 * injection uses the fragment's component, which is created lazily on first request.
 */
package unnamed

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.ixlator.android.vizmangalib.viewmodels.VolumeGridMessage
import com.viz.wsj.android.R

class VolumeGridFragment : Fragment(), GeneratedComponentManager<Any> {

    private var injected = false
    /**
     * Created on first access and kept by the fragment, so the same adapter is reused when the
     * view is recreated.
     */
    @JvmField val adapterLazy = lazy { MangaCoverAdapter(this) }
    /**
     * Scoped to the host activity, so sibling fragments get the same view model instance.
     */
    @JvmField val viewModelLazy = activityViewModels<ChapterListViewModel>()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVolumeGridBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_volume_grid, container, false)
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_fragment_series_livedata)

        // A layout without the grid view fails at once, naming the expected id's resource, rather
        // than later with a null view.
        if (rv == null) {
            val name: kotlin.String = view.resources.getResourceName(R.id.rv_fragment_series_livedata)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        // The cast assumes the layout's root is a ConstraintLayout.
        val layout = view as ConstraintLayout
        binding = FragmentVolumeGridBinding(layout, rv)
        return layout
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        var layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater into a Hilt context wrapper so views inflated here see the
        // fragment's injection context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rv.adapter = adapterLazy.value
        binding.rv.let {
            val ctx = requireContext()
            // The column count comes from an integer resource, so it can differ by screen
            // configuration.
            val integer = resources.getInteger(R.integer.seriesGridCellsAcross)

            it.layoutManager = GridLayoutManager(ctx, integer)
            binding.rv.addItemDecoration(VolumeGridSpacing(ScreenUtils.toPixels(context, 12)))
        }

        viewModel.run {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and not doubled on recreation.
            volumesFlow.observe(viewLifecycleOwner, Observer { updateView(it) })
            messages.observe(viewLifecycleOwner, Observer { message: VolumeGridMessage -> receiveMessage(message) })
        }
    }

    private fun updateView(list: List<*>) {
        UiEventHandler(1, this, VolumeGridFragment::class.java, "updateView", "updateView(Ljava/util/List;)V", 0, 0, 17).invoke(list)
    }

    private val viewModel get() = viewModelLazy.value

    private fun receiveMessage(message: VolumeGridMessage) {
        UiEventHandler(1, this, VolumeGridFragment::class.java, "receiveMessage", "receiveMessage(Lcom/ixlator/android/vizmangalib/viewmodels/VolumeGridMessage;)V", 0, 0, 18).invoke(message)
    }

    // Hilt component setup
    private var contextWrapper: HiltContextWrapper? = null
    /**
     * Builds the wrapper only on the first call and records the context-fix flag then; later calls
     * change nothing.
     */
    private fun inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // With no base context this returns null unless contextReady was set earlier; otherwise it
        // returns the wrapper after inject.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        inject()
        return contextWrapper
    }

    private var contextReady = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = contextWrapper
        // A repeat attach must come from the activity the existing wrapper was built on, since the
        // wrapper is never rebuilt.
        check(ctx == null || FragmentComponentManager.findActivity(ctx) === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        inject()

        // injected limits the component lookup and injector cast to the first attach, whichever
        // onAttach overload runs first.
        if (!injected) {
            injected = true
            generatedComponent() as VolumeGridFragment_GeneratedInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()

        if (!injected) {
            injected = true
            generatedComponent() as VolumeGridFragment_GeneratedInjector
        }
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) synchronized(componentLock) {
            if (componentManager == null) componentManager = FragmentComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Wraps the default factory through Hilt so view models created for this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }
}
