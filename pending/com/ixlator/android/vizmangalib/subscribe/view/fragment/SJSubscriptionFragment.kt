package com.ixlator.android.vizmangalib.subscribe.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.viz.wsj.android.R
import unnamed.AndroidResources
import unnamed.AppContextProvider
import unnamed.BillingRepository
import unnamed.CarouselImageListener
import unnamed.Checks
import unnamed.ClientHandle
import unnamed.ComponentHolder
import unnamed.ContextFix
import unnamed.Fragment
import unnamed.FragmentComponentImpl
import unnamed.FragmentComponentStore
import unnamed.FragmentSjSubscriptionBinding
import unnamed.FragmentViewModels
import unnamed.HiltViewModelUtils
import unnamed.PageLoader
import unnamed.PrefsUtils
import unnamed.SubscriptionViewModel
import unnamed.VaultViewModel
import unnamed.ViewModelFactory

class SJSubscriptionFragment : Fragment(), ComponentHolder {

    var appCtxProvider: AppContextProvider? = null
    var contextFixDisabled = false
    @Volatile
    var componentManager: FragmentComponentStore? = null
    lateinit var binding: FragmentSjSubscriptionBinding
    lateinit var androidResources: AndroidResources
    var clientHandle: ClientHandle? = null
    var textColor: String? = null
    var accentColor: String? = null
    val componentLock = Any()
    var injected = false

    /**
     * The subscription view model is scoped to the activity and shared with it.
     */
    val viewModel: SubscriptionViewModel by FragmentViewModels.createViewModelLazy(
        this, SubscriptionViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    val vaultViewModel: VaultViewModel by run {
        // The vault view model is scoped to this fragment, not the activity.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        FragmentViewModels.createViewModelLazy(
            this, VaultViewModel::class,
            { owner.value.viewModelStore },
            { owner.value.defaultViewModelCreationExtras },
            { owner.value.defaultViewModelProviderFactory })
    }

    val promoHtml: String =
        ("<div style=\"margin:0 2em 0.5em -0.5em;\">\n" +
                "  <ul class=\"check font-lg\">\n" +
                "    <li>Unlock 20,000+ chapters in the Shonen Jump vault!</li>\n" +
                "    <li>Access every chapter of your favorite series and more!</li>\n" +
                "    <li>New series added regularly!</li>\n" +
                "  </ul>\n" +
                "</div>")

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val provider = appCtxProvider
        // A retained fragment reattached to another activity would keep stale injected state, so
        // that case fails here.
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
        // The flag is cleared each time the view is built.
        BillingRepository.sjFreeShown = false
        binding = FragmentSjSubscriptionBinding.inflate(inflater)
        val handle = ClientHandle(binding.carousel, requireContext())
        clientHandle = handle
        handle.carousel.setImageListener(CarouselImageListener(handle, 0))

        val vault = vaultViewModel
        val liveItems = vault.liveItems
        // Throws if liveItems has no value yet; images are seeded from the item source.
        liveItems.value = liveItems.value!!.copy(images = vault.itemSource.images)
        vaultViewModel.imgSrcs.observe(viewLifecycleOwner) {
            // The handle is read through the field, so updates stop once it is cleared.
            clientHandle?.updateImages(it)
        }

        binding.infoWebView.let {
            val webSettings: WebSettings = it.settings
            webSettings.javaScriptEnabled = true
            webSettings.minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)
        }
        binding.promoWebView.visibility = View.GONE
        binding.promoFrame.visibility = View.GONE
        // Only webView gets the PageLoader client; infoWebView keeps the default one.
        binding.webView.webViewClient = PageLoader(this, 1)
        binding.webView.let {
            val webSettings: WebSettings = it.settings
            webSettings.javaScriptEnabled = true
            webSettings.minimumFontSize = resources.getInteger(R.integer.webViewMinimumFontSize)
        }

        val nightMode = PrefsUtils.isNightMode(requireContext())

        // fails when injection has not run yet
        val androidRes = androidResources
        // Text and accent colors follow night mode and are kept for later page styling.
        textColor = if (nightMode) "#FFF" else "#000"
        accentColor = if (nightMode) "#FFF000" else "#FFF6633"

        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned over the wrapped context so views inflated here see the component
        // context.
        return inflater.cloneInContext(AppContextProvider(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vaultViewModel.imgSrcs.observe(viewLifecycleOwner) {
            viewModel.localStateDiff(it)
        }
        viewModel.liveState.observe(viewLifecycleOwner) {
        }
    }

    override fun generatedComponent(): Any {
        // Same double-checked locking as the activity: at most one store per fragment.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentStore(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory =
        HiltViewModelUtils.fragmentFactory(this, super.getDefaultViewModelProviderFactory())

    fun initializeComponentContext() {
        // The wrapper is made once; later calls keep the first context.
        if (appCtxProvider == null) {
            appCtxProvider = AppContextProvider(super.getContext(), this)
            contextFixDisabled = ContextFix.isDisabled(super.getContext())
        }
    }

    fun inject() {
        // The flag keeps both onAttach overloads from injecting twice.
        if (!injected) {
            injected = true
            val singleton = (generatedComponent() as FragmentComponentImpl).singletonComponent
            singleton.eventLoggerProvider.get()
            singleton.billingProvider.get()
            androidResources = singleton.androidResourcesProvider.get()
        }
    }

    override fun getContext(): Context? {
        // Without a host context, null is returned unless the context fix is disabled, in which
        // case the wrapper is still returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return appCtxProvider
    }
}
