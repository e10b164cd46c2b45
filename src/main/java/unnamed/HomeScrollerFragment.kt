/*
 * Shows the home screen's promo carousel as the header of a ListView and keeps it in step with
 * PromoViewModel, with Hilt injection wired into attach. onAttach builds a component-wrapping
 * context and injects the fragment once, while generatedComponent creates the component manager
 * lazily under a lock. onCreateView binds the layout, adds the carousel header, routes image taps
 * to imageClick and posts a fresh state from the view model's promo images. onViewCreated then
 * observes the state and passes each value to updateView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.ixlator.android.vizmangalib.promo.model.PromoViewModel
import com.ixlator.android.vizmangalib.carousel.CarouselView
import com.ixlator.android.vizmangalib.components.swiperefresh.ViewPagerSwipeRefreshLayout
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import java.net.URI

class HomeScrollerFragment : Fragment(), GeneratedComponentManager<Any> {
   /**
    * Created once on the first attach or getContext and reused after that.
    */
   var componentContext: tf5? = null
   /**
    * Read once together with componentContext; when true, getContext keeps returning the wrapper
    * even when the base context is null.
    */
   var disableGetContextFix = false
   @Volatile
   var componentManager: oh? = null
   /**
    * Set in onCreateView; updateView does nothing while it is null.
    */
   var carouselHolder: ClientHandle? = null
   lateinit var binding: FragmentHomeScrollerBinding
   val componentManagerLock = Any()
   /**
    * Guards injection so the two onAttach overloads, which can both run for one attach, inject
    * only once.
    */
   var injected = false
   val viewModelLazy: Lazy<PromoViewModel>

   init {
      // The view model is scoped to this fragment.
      viewModelLazy = viewModels<PromoViewModel>()
   }

   override fun onAttach(activity: Activity) {
      super.onAttach(activity)
      // A repeat attach must be to the same activity as the stored context; otherwise checkState
      // throws IllegalStateException.
      val context = this.componentContext
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) === activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
      initializeComponentContext()
      if (!injected) {
         injected = true
         (generatedComponent() as HomeScrollerFragment_GeneratedInjector).injectHomeScrollerFragment(this)
      }
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      initializeComponentContext()
      if (!injected) {
         injected = true
         (generatedComponent() as HomeScrollerFragment_GeneratedInjector).injectHomeScrollerFragment(this)
      }
   }

   override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
      // id tracks which required view is being checked, so the error below names the first one
      // missing: home_scroller first, then store_swipe_header.
      val view = inflater.inflate(com.viz.wsj.android.R.layout.fragment_home_scroller, null, false)
      var id = com.viz.wsj.android.R.id.home_scroller
      val homeScroller = ViewBindings.findChildViewById<ListView>(view, com.viz.wsj.android.R.id.home_scroller)
      if (homeScroller != null) {
         id = com.viz.wsj.android.R.id.store_swipe_header
         if (ViewBindings.findChildViewById<ViewPagerSwipeRefreshLayout>(view, com.viz.wsj.android.R.id.store_swipe_header) != null) {
            val layout = view as ConstraintLayout
            this.binding = FragmentHomeScrollerBinding(layout, homeScroller)
            // The carousel layout is inflated against the list but not attached to it;
            // addHeaderView places it above the rows.
            val carouselView = inflater.inflate(com.viz.wsj.android.R.layout.component_carousel_list, homeScroller, false)
            (binding.homeScroller as ListView).addHeaderView(carouselView)
            val context = requireContext()
            val holder = ClientHandle(carouselView.findViewById<CarouselView>(com.viz.wsj.android.R.id.carouselView), context)
            carouselHolder = holder
            // Taps go through ImageClickAdapter to imageClick, which receives the link, a position
            // and a label.
            val imageClick: (URI, Int?, String?) -> Unit = ::imageClick
            val carousel = holder.carousel
            val imageListener = CarouselImageListener(holder, 0)
            carousel.setImageClickListener(ImageClickAdapter(1, holder, imageClick))
            carousel.setImageListener(imageListener)
            val viewModel = viewModelLazy.value
            val carouselState = viewModel.mutableViewState
            val current = carouselState.value!! as PromoViewState
            val images = viewModel.useCase.images
            // Publishes a new state built from the current promo images. The value read just
            // before is only checked for non-null by !!.
            carouselState.postValue(PromoViewState(images))
            return binding.rootView as ConstraintLayout
         }
      }
      val message = "Missing required view with ID: " + view.resources.getResourceName(id)
      throw NullPointerException(message)
   }

   override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
      val inflater = super.onGetLayoutInflater(bundle)
      // Inflated views get the component-wrapping context instead of the plain one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
   }

   override fun onViewCreated(view: View, bundle: Bundle?) {
      // Observing with the view lifecycle owner stops delivery once the fragment's view is
      // destroyed.
      val state = viewModelLazy.value.state
      val owner = viewLifecycleOwner
      state.observe(owner) { updateView(it as PromoViewState) }
   }

   /**
    * Shows the home carousel's promo images.
    */
   fun updateView(state: PromoViewState) {
      // Only the "home_screen_carousel" entry is shown; a missing key passes an empty list.
      carouselHolder?.setItems(state.images["home_screen_carousel"] ?: emptyList<PromoItem>())
   }

   /**
    * A tap on a carousel image: the tap is logged and the image's link opens.
    */
   fun imageClick(uri: URI, position: Int?, label: String?) {
      // The label becomes the logged content name next to fixed category strings, and logging
      // happens before the URI is opened.
      Analytics.logSelectContent(requireContext(), label, "Promo", "Home", "BannerImage", null)
      PrefsUtils.openUri(requireContext(), uri, false)
   }

   override fun generatedComponent(): Any {
      // Double-checked locking: the outer check skips the lock once the manager exists, the inner
      // one stops two threads that both saw null from each creating one.
      if (componentManager == null) {
         val lock = this.componentManagerLock
         synchronized(lock) {
            if (componentManager == null) {
               componentManager = oh(this)
            }
         }
      }
      return componentManager!!.generatedComponent()
   }

   override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
      // Wraps the default factory with Hilt's fragment factory, which viewModels() uses to create
      // PromoViewModel.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
   }

   fun initializeComponentContext() {
      // Runs only once; later calls, including those from getContext, keep the first wrapper.
      if (componentContext == null) {
         val context = super.getContext()
         componentContext = FragmentComponentManager.createContextWrapper(context, this)
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
      }
   }

   override fun getContext(): Context? {
      // Before attach or after detach the base context is null, and null is returned unless the
      // fix is disabled, in which case the stored wrapper is returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null
      }
      initializeComponentContext()
      return componentContext
   }
}
