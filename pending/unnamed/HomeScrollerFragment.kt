package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlator.android.vizmangalib.carousel.CarouselView
import com.ixlator.android.vizmangalib.components.swiperefresh.ViewPagerSwipeRefreshLayout

class HomeScrollerFragment : yl1(), vp1 {
   var componentContext: tf5? = null
   var disableGetContextFix = false
   @Volatile
   var componentManager: oh? = null
   var carouselHolder: CarouselHolder? = null
   lateinit var binding: FragmentHomeScrollerBinding
   val componentManagerLock = Any()
   var injected = false
   val viewModelLazy: lb0

   init {
      val ownerProducer = OwnerProducer(this, 4)
      val owner: sm2 = mi3.C(oo2.NONE, OwnerProducer(ownerProducer, 5))
      viewModelLazy = sc5.p(this, g24.a.b(PromoViewModel::class.java), StoreProducer(owner, 4),
         StoreProducer(owner, 5), FactoryProducer(4, this, owner))
   }

   override fun I(activity: Activity) {
      L = true
      val context = this.componentContext
      // Re-attaching is allowed only with the same activity the first component context was built
      // from.
      jg.l(context == null || oh.b(context) === activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
      initializeComponentContext()
      // The injected flag makes injection run once even though both attach overloads can reach it.
      if (!injected) {
         injected = true
         (d() as HomeScrollerFragment_GeneratedInjector).javaClass
      }
   }

   override fun J(context: Context) {
      super.J(context)
      initializeComponentContext()
      if (!injected) {
         injected = true
         (d() as HomeScrollerFragment_GeneratedInjector).javaClass
      }
   }

   override fun L(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
      val view = inflater.inflate(com.viz.wsj.android.R.layout.fragment_home_scroller, null, false)
      var id = com.viz.wsj.android.R.id.home_scroller
      // If either required view is missing, execution falls through to the exception below, which
      // reports the ID of whichever lookup failed last.
      val homeScroller = xr1.h(view, com.viz.wsj.android.R.id.home_scroller) as ListView?
      if (homeScroller != null) {
         id = com.viz.wsj.android.R.id.store_swipe_header
         if ((xr1.h(view, com.viz.wsj.android.R.id.store_swipe_header) as ViewPagerSwipeRefreshLayout?) != null) {
            val layout = view as ConstraintLayout
            this.binding = FragmentHomeScrollerBinding(layout, homeScroller)
            val carouselView = inflater.inflate(com.viz.wsj.android.R.layout.component_carousel_list, homeScroller, false)
            (binding.homeScroller as ListView).addHeaderView(carouselView)
            val context = c0()
            val holder = CarouselHolder(carouselView, context)
            carouselHolder = holder
            val imageClick = ArityThreeReference(3, this, HomeScrollerFragment::class.java, "imageClick",
               "imageClick(Ljava/net/URI;Ljava/lang/Integer;Ljava/lang/String;)V", 0, 0, 3)
            val carousel = holder.carouselView as CarouselView
            val imageListener = CarouselImageListener(holder, 0)
            carousel.setImageClickListener(ImageClickAdapter(1, holder, imageClick))
            carousel.setImageListener(imageListener)
            val viewModel = viewModelLazy.getValue() as PromoViewModel
            val carouselState = viewModel.carouselState
            val current = carouselState.d()!! as CarouselState
            val images = viewModel.promos.images
            // Publishes a new carousel state built from the current promo images. The value read
            // from d() just before is only checked for non-null by !!.
            carouselState.i(CarouselState(images))
            return binding.rootView as ConstraintLayout
         }
      }
      val message = "Missing required view with ID: " + view.resources.getResourceName(id)
      throw NullPointerException(message)
   }

   override fun P(bundle: Bundle?): LayoutInflater {
      val inflater = super.P(bundle)
      // Inflated views get the component-wrapping context from tf5 instead of the plain one.
      return inflater.cloneInContext(tf5(inflater, this))
   }

   override fun X(view: View, bundle: Bundle?) {
      val state = (viewModelLazy.getValue() as PromoViewModel).state
      val owner: mn1 = z()
      val updateView = ArityOneReference(1, this, HomeScrollerFragment::class.java, "updateView",
         "updateView(Lcom/ixlator/android/vizmangalib/promo/model/PromoState;)V", 0, 0, 9)
      state.e(owner, ObserverAdapter(updateView, 4))
   }

   override fun d(): Any {
      // Double-checked locking. The field is @Volatile, so the unlocked read sees a fully built
      // oh. The check inside the lock ensures only one instance is ever created.
      if (componentManager == null) {
         val lock = this.componentManagerLock
         synchronized(lock) {
            if (componentManager == null) {
               componentManager = oh(this)
            }
         }
      }
      return componentManager!!.d()
   }

   override fun e(): ig5 {
      return m40.m(this, super.e())
   }

   fun initializeComponentContext() {
      if (componentContext == null) {
         val context = super.s()
         componentContext = tf5(context, this)
         disableGetContextFix = w85.A(super.s())
      }
   }

   override fun s(): Context? {
      // Returns null when the fragment has no host context, unless the fix is disabled. In that
      // case a wrapper over a possibly null base is returned instead.
      if (super.s() == null && !disableGetContextFix) {
         return null
      }
      initializeComponentContext()
      return componentContext
   }
}
