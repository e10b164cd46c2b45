/*
 * Shows storage usage in a RecyclerView. Attaching wraps the context and injects the repository
 * and preferences once; onCreateView inflates the binding and gives the list a linear layout; each
 * onResume then loads usage data on the IO dispatcher and hands it, with the preferences, to the
 * list on the main thread. The context wrapping, component creation and getContext rules match
 * MangaPageFragment.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.viz.wsj.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StorageManageFragment : Fragment(), GeneratedComponentManager<Any> {

  var contextWrapper: ContextWrapper? = null

  var disableGetContextFix: Boolean = false

  @Volatile var componentManager: FragmentComponentManager? = null

  val componentManagerLock = Any()

  var injected: Boolean = false

  /**
   * Assigned in onCreateView; refreshStorage reads it, so it must only run after the view exists.
   */
  lateinit var binding: FragmentStorageManageBinding

  @Inject lateinit var storageRepository: MangaRepository

  @Inject lateinit var preferences: SharedPreferences

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    val fragmentBinding = FragmentStorageManageBinding.inflate(layoutInflater, container, false)
    binding = fragmentBinding
    fragmentBinding.storageRecyclerView.layoutManager = LinearLayoutManager(requireContext())

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Every resume reloads usage, passing false for updateDownloads.
    refreshStorage(false)
  }

  fun refreshStorage(updateDownloads: Boolean) {
    // The load runs on IO, and only the view update is switched to the main thread, where views
    // must be touched.
    CoroutineScope(Dispatchers.IO).launch {
      val usageData = storageRepository.loadStorageUsageData(updateDownloads)

      withContext(Dispatchers.Main) {
        binding.storageRecyclerView.tickleHeader(usageData, preferences)
      }
    }
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  /**
   * Fails if a later attach resolves to a different activity than the existing wrapper.
   */
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    check(
      contextWrapper == null ||
        FragmentComponentManager.findActivity(contextWrapper) == activity
    ) {
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    }

    ensureContextWrapper()
    injectFragment()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    ensureContextWrapper()
    injectFragment()
  }

  /**
   * Double-checked with the volatile field and lock so concurrent first calls create one manager.
   */
  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  fun ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext avoids recursing through the overridden getContext, which calls this
      // method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  fun injectFragment() {
    // Guard so the two onAttach overloads inject only once.
    if (injected)
      return

    injected = true
    val singletonComponent =
      (generatedComponent() as FragmentComponentImpl)
        .singletonComponent

    // Both fields come from the singleton component and must be set before onResume uses them.
    storageRepository = singletonComponent.mangaRepositoryProvider.get() as MangaRepository
    preferences = singletonComponent.preferencesProvider.get() as SharedPreferences
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

  override fun getContext(): Context? {
    // Null while detached unless the fix is disabled; otherwise the lazily created wrapper.
    return if (super.getContext() == null && !disableGetContextFix) {
      null
    } else {
      ensureContextWrapper()
      contextWrapper
    }
  }

}
