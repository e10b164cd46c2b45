package com.ixlator.android.vizmangalib.subscribe.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.viz.wsj.android.R
import unnamed.BaseAppActivity
import unnamed.BaseSubscriptionActivityInjector
import unnamed.BillingRepository
import unnamed.ComponentHolder
import unnamed.EdgeToEdgeHelper
import unnamed.EntryPresenter
import unnamed.FragmentComponentManager
import unnamed.HiltViewModelUtils
import unnamed.InsetsControllerApi20
import unnamed.InsetsControllerApi26
import unnamed.InsetsControllerApi30
import unnamed.InsetsControllerApi35
import unnamed.InsetsListener
import unnamed.KeyboardController
import unnamed.LayoutBaseSubscriptionBinding
import unnamed.PrefsUtils
import unnamed.StateHandleHolder
import unnamed.SubscriptionEvent
import unnamed.SubscriptionOfferHandler
import unnamed.SubscriptionViewModel
import unnamed.ViewFinder
import unnamed.ViewInsets
import unnamed.ViewModelFactory
import unnamed.ViewModelLazy
import unnamed.launch
import unnamed.lifecycleScope

class BaseSubscriptionActivity: BaseAppActivity(), ComponentHolder {

    var jsub_delegate: StateHandleHolder? = null
    @Volatile
    var componentManager: FragmentComponentManager? = null
    lateinit var binding: LayoutBaseSubscriptionBinding
    lateinit var navController: EntryPresenter
    lateinit var billing: BillingRepository
    val componentLock = Any()
    var injected = false

    init {
        // Injection waits for a context, since the generated component needs one to build.
        addOnContextAvailableListener {
            // member injection runs only once
            if (!injected) {
                injected = true
                (generatedComponent() as BaseSubscriptionActivityInjector).inject(this)
            }
        }
    }

    val viewModelLazy =
        ViewModelLazy(SubscriptionViewModel::class, {
            viewModelStore
        }, {
            defaultViewModelProviderFactory
        }, {
            defaultViewModelCreationExtras
        })

    val billingReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelLazy.value.updateState(SubscriptionEvent.RESUMED)
        }
    }

    /**
     * Double-checked locking on the volatile field creates the manager once even if threads race;
     * the second null check stops a duplicate.
     */
    val componentManager_jsub_base: FragmentComponentManager
        get() {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager =
                            FragmentComponentManager(this)
                    }
                }
            }
            return componentManager!!
        }

    fun injectOnCreate(savedInstanceState: Bundle?) {
        // Calls the superclass onCreate directly, so this must run only from onCreate and only
        // once.
        super.onCreate(savedInstanceState)
        if (application is ComponentHolder) {
            jsub_delegate = componentManager_jsub_base.createComponent()
            // The holder's creation extras are filled only when unset, so an existing target
            // survives.
            if (jsub_delegate!!.isUnset()) {
                jsub_delegate!!.target = defaultViewModelCreationExtras
            }
        }
    }

    fun releaseDelegate() {
        // Calls the superclass onDestroy, so onDestroy here does not call super again.
        super.onDestroy()
        jsub_delegate?.target = null
    }

    override fun generatedComponent(): Any =
        componentManager_jsub_base.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = HiltViewModelUtils.activityFactory(this,
            super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the layout work because billing is used a few lines below.
        injectOnCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_base_subscription, null, false)
        var missingId = R.id.fcv_subscribe_container
        // Each required view is checked in turn; missingId tracks the first one not found so the
        // exception names it.
        if (ViewFinder.findChildViewById<FragmentContainerView>(view, R.id.fcv_subscribe_container) != null) {
            val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, R.id.tb_subscribe)
            if (toolbar != null) {
                binding = LayoutBaseSubscriptionBinding(view as ConstraintLayout, toolbar)
                // The billing client is started before observeBilling is launched against it.
                billing.initBillingClient()
                val root = binding.root
                EdgeToEdgeHelper.enable(this)

                // light status bar icons unless night mode is on
                val currentWindow = window
                val keyboardController = KeyboardController(window.decorView)
                val sdk = Build.VERSION.SDK_INT
                // The controller is picked by API level, newest first, so each device gets the
                // highest one it supports.
                val insetsController = if (sdk >= 35) InsetsControllerApi35(currentWindow, keyboardController)
                    else if (sdk >= 30) InsetsControllerApi30(currentWindow, keyboardController)
                    else if (sdk >= 26) InsetsControllerApi26(currentWindow, keyboardController)
                    else InsetsControllerApi20(currentWindow, keyboardController)
                // Dark status bar icons in night mode, light ones otherwise.
                insetsController.setAppearanceLightStatusBars(!PrefsUtils.isNightMode(this))

                // Content must be set before setSupportActionBar, which needs the toolbar attached
                // to this window.
                setContentView(root)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.enableHomeButton()
                // Window insets on the toolbar are handled with a value of 16.
                ViewInsets.setOnApplyWindowInsetsListener(binding.toolbar, InsetsListener(16))

                viewModelLazy.value.state.observe(this, ::handleNav)
                lifecycleScope.launch {
                    viewModelLazy.value.observeBilling(billing)
                }

                val navHost = supportFragmentManager
                    .findFragmentById(R.id.fcv_subscribe_container) as NavHostFragment
                navController = navHost.navController
                val g = navController.navigatorProvider.value.inflate(
                    R.navigation.subscription_navigation)
                // The start destination is set on the inflated graph before it is handed to the
                // controller.
                g.setStartDestination(R.id.frag_sj_sub)
                navController.setGraph(g, null)
                navController.addOnDestinationChangedListener(SubscriptionOfferHandler(this, 1))
                return
            }
            missingId = R.id.tb_subscribe
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // The billing connection is ended before the delegate is released.
        billing.endConnection()
        releaseDelegate()
    }

    override fun onPause() {
        // Unregistered in onPause to match the registration in onResume, so broadcasts only arrive
        // while resumed.
        ViewModelLazy.broadcastManager(this).unregisterReceiver(billingReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Purchases are refreshed and the state pushed on each resume, since a purchase may have
        // finished while paused.
        billing.refreshPurchases(false)
        viewModelLazy.value.updateState(SubscriptionEvent.RESUMED)
        ViewModelLazy.broadcastManager(this).registerReceiver(billingReceiver, IntentFilter("subscription_info_updated"))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back dispatcher, so it behaves the same as back.
        onBackPressedDispatcher.onBackPressed()
        return true

    }
}
