/*
 * Shows the membership offer screen. On attach it wraps its context in a Hilt component context
 * and injects once. onCreateView builds the promo image carousel, seeds the fragment-scoped
 * PromoViewModel with the use case's images, and configures the offer and details web views. It
 * also sets font and link colours from the night-mode preference. onViewCreated passes each offers
 * and uiState emission of the activity-shared SubscriptionViewModel to a new
 * SubscriptionOfferHandler. getContext returns the wrapped context, so injected views and
 * inflaters see the fragment's component.
 */
package com.ixlator.android.vizmangalib.subscribe.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.ContextWrapper
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.ixlator.android.vizmangalib.promo.model.PromoViewModel
import com.viz.wsj.android.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.BillingRepository
import unnamed.CarouselImageListener
import unnamed.Checks
import unnamed.ClientHandle
import unnamed.FragmentComponentImpl
import unnamed.FragmentSjSubscriptionBinding
import unnamed.PrefsUtils
import unnamed.PromoViewState
import unnamed.AndroidResources
import unnamed.AppContextProvider
import unnamed.SubscriptionLinkClient
import unnamed.SubscriptionOfferHandler
import unnamed.SubscriptionViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager as FragmentComponentStore

class SJSubscriptionFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Created once in initializeComponentContext from the raw context and returned by getContext.
     */
    var appCtxProvider: AppContextProvider? = null
    /**
     * When true, getContext keeps returning the wrapper even after the raw context is gone.
     */
    var contextFixDisabled = false
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentStore? = null
    lateinit var binding: FragmentSjSubscriptionBinding
    lateinit var androidResources: AndroidResources
    @JvmField
    var clientHandle: ClientHandle? = null
    @JvmField
    var fontColor: String? = null
    @JvmField
    var linkColor: String? = null
    val componentLock = Any()
    var injected = false

    /**
     * Activity-scoped: it uses the activity's store, extras and factory, so it is the same
     * instance the hosting activity observes.
     */
    val viewModel: SubscriptionViewModel by createViewModelLazy(
        SubscriptionViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    val vaultViewModel: PromoViewModel by run {
        // The promo view model is scoped to this fragment, not the activity.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            PromoViewModel::class,
            { owner.value.viewModelStore },
            { owner.value.defaultViewModelCreationExtras },
            { owner.value.defaultViewModelProviderFactory })
    }

    @JvmField
    val promoHtml: String =
        ("<div style=\"margin:0 2em 0.5em -0.5em;\">\n" +
                "  <ul class=\"check font-lg\">\n" +
                "    <li>Unlock 20,000+ chapters in the Shonen Jump vault!</li>\n" +
                "    <li>Access every chapter of your favorite series and more!</li>\n" +
                "    <li>New series added regularly!</li>\n" +
                "  </ul>\n" +
                "</div>")

    /**
     * The checkState rejects a reattach to a different activity once a wrapper exists. Both
     * onAttach overloads can run, so the guards in initializeComponentContext and inject prevent
     * repeat work.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val provider = appCtxProvider
        Checks.checkState(provider == null || FragmentComponentStore.findActivity(provider) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The flag is reset each time the view is created.
        BillingRepository.sjFreeShown = false
        binding = FragmentSjSubscriptionBinding.inflate(inflater)
        val handle = ClientHandle(binding.carousel, requireContext())
        // Kept in a field so that the promo state observer below can reach the carousel.
        clientHandle = handle
        handle.carousel.setImageListener(CarouselImageListener(handle, 0))

        val vault = vaultViewModel
        val liveItems = vault.mutableViewState
        // Throws if the promo state has no value yet; images are seeded from the use case.
        liveItems.value = (liveItems.value!! as PromoViewState).copy(images = vault.useCase.images)
        // Tied to the view lifecycle, so images stop updating once the view is destroyed.
        vaultViewModel.state.observe(viewLifecycleOwner) {
            clientHandle?.updateImages(it)
        }

        binding.offerWebView.let {
            val webSettings: WebSettings = it.settings
            webSettings.javaScriptEnabled = true
            // The minimum font size comes from an integer resource shared with the details page.
            webSettings.minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)
        }
        // The promo web view and its frame are always hidden on this screen.
        binding.promoWebView.visibility = View.GONE
        binding.promoFrame.visibility = View.GONE
        // Only the details page gets the PageLoader client, for its links; the offer page keeps
        // the default one.
        binding.detailsWebView.webViewClient = SubscriptionLinkClient(this)
        binding.detailsWebView.let {
            val webSettings: WebSettings = it.settings
            webSettings.javaScriptEnabled = true
            webSettings.minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)
        }

        val nightMode = PrefsUtils.isNightMode(requireContext())

        // fails when injection has not run yet
        val androidRes = androidResources
        // Recomputed on every onCreateView, so a night-mode change takes effect when the view is
        // rebuilt; night mode gives a white font, otherwise black.
        fontColor = if (nightMode) "#FFF" else "#000"
        linkColor = if (nightMode) "#FFF000" else "#FFF6633"

        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through the Hilt context wrapper lets views in this layout resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The carousel is shown only when the promos hold offer-screen images.
        viewModel.offers.observe(viewLifecycleOwner) {
            // A new handler is built for every emission.
            SubscriptionOfferHandler(this, 0).invoke(it)
        }
        // The membership offer and details pages follow the view model's state.
        viewModel.uiState.observe(viewLifecycleOwner) {
            SubscriptionOfferHandler(this, 1).invoke(it)
        }
    }

    /**
     * Double-checked locking as in the activity: the manager is built once, then its component is
     * returned.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentStore(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so that fragment-scoped view models such as PromoViewModel are
     * built by Hilt.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Only the first call builds the wrapper. It reads super.getContext, so the raw context is
     * wrapped, not the wrapper itself.
     */
    fun initializeComponentContext() {
        if (appCtxProvider == null) {
            appCtxProvider = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Runs once per instance. Of the three singleton providers, only the resources result is
     * stored.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val singleton = (generatedComponent() as FragmentComponentImpl).singletonComponent
            singleton.eventLoggerProvider.get()
            singleton.billingRepositoryProvider.get()
            androidResources = singleton.resourcesProvider.get()
        }
    }

    /**
     * Before attach, with the fix enabled, null is returned; otherwise the wrapper is built if
     * needed and returned instead of the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return appCtxProvider
    }
}
