/*
 * Shows one manga page in a TouchImageView, loading its bitmap through an injected PageLoader.
 * Attaching wraps the context and fills pageLoader once; onCreateView keeps the layout in
 * rootView; onStart, which needs both, reads the page arguments, records the screen size,
 * configures the image view and launches the load. The progress bar shows until the load ends,
 * then either the image or the error message is visible.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.ui.TouchImageView
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class MangaPageFragment : Fragment(), GeneratedComponentManager<Any> {

  /**
   * Built once by ensureContextWrapper from the base context; getContext returns it, and
   * onAttach(Activity) checks that a later attach resolves to the same activity.
   */
  var contextWrapper: ContextWrapper? = null

  /**
   * When false, getContext returns null whenever the base context is null; when true it returns
   * the wrapper regardless.
   */
  var disableGetContextFix: Boolean = false

  /**
   * Volatile together with componentManagerLock gives double-checked creation in
   * generatedComponent, so concurrent first calls build a single FragmentComponentManager.
   */
  @Volatile var componentManager: FragmentComponentManager? = null

  val componentManagerLock = Any()

  /**
   * Set by the first injectFragment call so both onAttach overloads, which can run on one attach,
   * inject only once.
   */
  var injected: Boolean = false

  @Inject lateinit var pageLoader: PageLoader

  private val viewModel by activityViewModels<MangaPageViewModel>()

  var rootView: View? = null
  var pageStr: String = "-1"

  // account for subscription mangas
  var isSubscriptionManga: Boolean = false

  // virtual page number, handed on to the image view
  var position: Int = 0
  var pageCount: Int = 1
  var isLandscapeMode: Boolean = false
  var isRightToLeftFragment: Boolean = false
  var isRemote: Boolean = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Kept because onStart finds its views through rootView with !!, so onCreateView must run
    // before onStart.
    rootView = inflater.inflate(R.layout.manga_view_pager_page_fragment_view, container, false)
    return rootView
  }

  override fun onStart() {
    super.onStart()

    // Reread on every start; a missing key falls back, e.g. no NUMPAGES_FULL gives pageCount 1,
    // and null arguments leave the fields unchanged.
    arguments?.apply {
      pageStr = getString("manga_id", "-1")
      isSubscriptionManga =
        getBoolean("subscription_manga", false)
      position = getInt("virtual_page_num", 0)
      pageCount = getInt("NUMPAGES_FULL", 1)
      isRightToLeftFragment =
        getBoolean("rtl", false)
      isRemote = getBoolean("remote", false)
      isLandscapeMode =
        getBoolean("landscape_mode", false)
    }

    val bannerConfig = activity

    val androidDisplayMetrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(androidDisplayMetrics)

    // Companion fields shared by every instance; each start overwrites them with the current
    // display size.
    screenWidth = androidDisplayMetrics.widthPixels
    screenHeight = androidDisplayMetrics.heightPixels

    val imageView = rootView!!.findViewById<TouchImageView>(R.id.page_image_view)

    val progressBar = rootView!!.findViewById<ProgressBar>(R.id.page_progress_bar)
    val errorMessage = rootView!!.findViewById<TextView>(R.id.page_error_message)

    imageView.setLandscapeMode(isLandscapeMode)
    imageView.setRightToLeft(isRightToLeftFragment)
    imageView.setVirtualPageNum(position)

    if (Build.VERSION.SDK_INT >= 29)
      CompatHelper.disableForceDark(imageView)

    progressBar.visibility = View.VISIBLE

    // Dispatchers.Main dispatches the block, so it runs after onStart returns, and the view
    // lifecycle scope cancels it when the view is destroyed. Any throwable from loading or setting
    // the bitmap hides the progress bar and shows its localized message.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      // load page here
      runCatching {
        val pageBitmap =
          pageLoader.loadPageBitmap(
            pageStr,
            position,
            isLandscapeMode,
            isRightToLeftFragment,
            subscriptionManga = isSubscriptionManga,
            remote = isRemote
          )
        imageView.setImageBitmap(pageBitmap)
      }.onFailure {
        errorMessage.text = it.localizedMessage
        progressBar.visibility = View.GONE
        errorMessage.visibility = View.VISIBLE
        it.printStackTrace()
      }
        .onSuccess {
          progressBar.visibility = View.GONE
          errorMessage.visibility = View.GONE
        }
    }
    imageView.pageLoaded = false

    // The host activity is attached only if it implements these types; otherwise the image view
    // gets neither.
    if (bannerConfig is View.OnClickListener)
      imageView.setOnClickListener(bannerConfig)

    if (bannerConfig is PagingController)
      imageView.setPagingController(bannerConfig)

    return
  }

  /**
   * Fails if this fragment was attached before to a different activity.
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
      // super.getContext is used because the overridden getContext calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  fun injectFragment() {
    if (injected)
      return

    injected = true
    val fragmentComponent =
      generatedComponent() as MangaPageFragmentComponentEval as FragmentComponentImpl

    // Only pageLoader is assigned here; it must be set before onStart launches the load.
    pageLoader = fragmentComponent.singletonComponent.pageLoaderProvider.get() as PageLoader
    // fetched from the component but not kept
    val pageRepository = fragmentComponent.activityRetainedComponent.pageRepositoryProvider.get() as PageRepository
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

  override fun getContext(): Context? {
    // Null while detached unless the fix is disabled; otherwise the wrapper, created on first use.
    return if (super.getContext() == null && !disableGetContextFix) {
      null
    } else {
      ensureContextWrapper()
      contextWrapper
    }
  }

  companion object {
    @JvmField var screenHeight = 0
    @JvmField var screenWidth = 0
  }

}
