/*
 * Hosts the subscription flow. Members are injected once when a context becomes available.
 * onCreate then inflates and checks the layout, starts the billing client, sets up edge-to-edge
 * drawing and the status bar, and builds a navigation graph that starts at the membership offer.
 * The shared SubscriptionViewModel drives navigation through handleNav. The activity feeds it
 * ResumeEvent on each resume and on each "subscription_info_updated" local broadcast received
 * while resumed. Teardown ends the billing connection before super.onDestroy runs.
 */
package com.ixlator.android.vizmangalib.subscribe.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ViewInsets
import unnamed.InsetsControllerApi20
import unnamed.InsetsControllerApi26
import unnamed.InsetsControllerApi30
import unnamed.InsetsControllerApi35
import unnamed.KeyboardController
import android.os.Build
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import unnamed.ViewFinder
import com.google.android.material.appbar.MaterialToolbar
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity
import com.viz.wsj.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import unnamed.ActivityComponentImpl
import unnamed.BaseAppActivity
import unnamed.BillingRepository
import unnamed.EdgeToEdgeHelper
import unnamed.InsetsListener
import unnamed.LayoutBaseSubscriptionBinding
import unnamed.PrefsUtils
import unnamed.ResumeEvent
import unnamed.ScreenType
import unnamed.SubscriptionScreenEvent
import unnamed.SubscriptionViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager as FragmentComponentManager

class BaseSubscriptionActivity: BaseAppActivity(), GeneratedComponentManager<Any> {

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
        @JvmField
        val defaultResultCode = 0
    }

    /**
     * The saved-state holder is taken from the component manager in injectOnCreate and cleared in
     * releaseDelegate.
     */
    var jsub_delegate: SavedStateHandleHolder? = null
    @Volatile
    var componentManager: FragmentComponentManager? = null
    lateinit var binding: LayoutBaseSubscriptionBinding
    lateinit var navController: NavController
    /**
     * lateinit, and read in onCreate, onResume and onDestroy, so any read before assignment
     * throws.
     */
    lateinit var billing: BillingRepository
    val componentLock = Any()
    var injected = false

    init {
        // ComponentActivity fires this listener inside super.onCreate, which injectOnCreate calls.
        // Injection therefore happens before onCreate reaches billing.initBillingClient.
        addOnContextAvailableListener {
            // member injection runs only once
            if (!injected) {
                injected = true
                (generatedComponent() as ActivityComponentImpl).injectActivity(this)
            }
        }
    }

    /**
     * Resolved on the first .value from this activity's store through the factory override below.
     * SJSubscriptionFragment asks the activity's store for the same class, so both get one
     * instance.
     */
    val viewModelLazy =
        ViewModelLazy(SubscriptionViewModel::class, {
            viewModelStore
        }, {
            defaultViewModelProviderFactory
        }, {
            defaultViewModelCreationExtras
        })

    /** The view model as the subscription coroutines read it. */
    val subscriptionViewModelLazy: Lazy<SubscriptionViewModel>
        get() = viewModelLazy

    /**
     * Registered only between onResume and onPause, so broadcasts arriving while paused are not
     * received.
     */
    val billingReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelLazy.value.onEvent(ResumeEvent)
        }
    }

    /**
     * Double-checked locking creates the manager at most once, even with concurrent first calls.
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
            // The field is non-null by this point, because the block above has assigned it if it
            // was empty.
            return componentManager!!
        }

    /**
     * Must run first in onCreate: it performs super.onCreate, which triggers injection, and then
     * binds the saved-state holder.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set up only when the application is itself a generated component manager;
        // otherwise jsub_delegate stays null.
        if (application is GeneratedComponentManager<*>) {
            jsub_delegate = componentManager_jsub_base.savedStateHandleHolder
            // The holder's creation extras are filled only when unset, so existing extras
            // survive.
            if (jsub_delegate!!.isInvalid) {
                jsub_delegate!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Called from onDestroy after billing is ended. The holder is cleared only after
     * super.onDestroy has run.
     */
    fun releaseDelegate() {
        super.onDestroy()
        jsub_delegate?.clear()
    }

    override fun generatedComponent(): Any =
        componentManager_jsub_base.generatedComponent()

    /**
     * Wraps the default factory so that view models requested from this activity are built by
     * Hilt's activity factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory())

    /**
     * Shows the screen the view model asks for: the membership offer, or the account screen
     * opened for the subscription flow.
     */
    fun handleNav(event: SubscriptionScreenEvent) {
        when (event.action) {
            ScreenType.SUB -> navController.navigate(R.id.frag_sj_sub)
            ScreenType.ACCOUNT -> {
                val intent = Intent(this, BaseAccountActivity::class.java)
                intent.putExtra("isSubscription", true)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything below relies on injection having happened in this call.
        injectOnCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_base_subscription, null, false)
        // Records which required view is missing. It starts as the container; if the container is
        // found but the toolbar is not, it becomes the toolbar id, so the exception names the
        // first view that is absent.
        var missingId = R.id.fcv_subscribe_container
        if (ViewFinder.findChildViewById<FragmentContainerView>(view, R.id.fcv_subscribe_container) != null) {
            val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, R.id.tb_subscribe)
            if (toolbar != null) {
                binding = LayoutBaseSubscriptionBinding(view as ConstraintLayout, toolbar)
                billing.initBillingClient()
                val root = binding.root
                EdgeToEdgeHelper.enable(this)

                // light status bar icons unless night mode is on
                val currentWindow = window
                val keyboardController = KeyboardController(window.decorView)
                val sdk = Build.VERSION.SDK_INT
                // One controller is picked by SDK level, for example SDK 33 gives
                // InsetsControllerApi30 and SDK 24 gives InsetsControllerApi20.
                val insetsController = if (sdk >= 35) InsetsControllerApi35(currentWindow, keyboardController)
                    else if (sdk >= 30) InsetsControllerApi30(currentWindow, keyboardController)
                    else if (sdk >= 26) InsetsControllerApi26(currentWindow, keyboardController)
                    else InsetsControllerApi20(currentWindow, keyboardController)
                insetsController.setAppearanceLightStatusBars(!PrefsUtils.isNightMode(this))

                // The content view must be set before the toolbar is attached and the
                // NavHostFragment is looked up below.
                setContentView(root)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeButtonEnabled(true)
                ViewInsets.setOnApplyWindowInsetsListener(binding.toolbar, InsetsListener(16))

                // LiveData delivers only once the activity is started, which is after
                // navController is assigned further down, so handleNav finds it set.
                viewModelLazy.value.state.observe(this, ::handleNav)
                // observeBilling runs in lifecycleScope and is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    viewModelLazy.value.observeBilling(this@BaseSubscriptionActivity)
                }

                val navHost = supportFragmentManager
                    .findFragmentById(R.id.fcv_subscribe_container) as NavHostFragment
                navController = navHost.navController
                val g = navController.navInflater.inflate(
                    R.navigation.subscription_navigation)
                // The start destination is forced to the membership offer, whatever the graph
                // resource declares.
                g.setStartDestination(R.id.frag_sj_sub)
                navController.setGraph(g, null)
                // The toolbar title follows the label of the screen shown.
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    title = destination.label
                }
                // Success returns here; falling through means one of the two required views was
                // not found.
                return
            }
            missingId = R.id.tb_subscribe
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Throws with the resource name of the missing view, for example the toolbar's name when
        // only the container exists.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // The billing connection is ended before releaseDelegate, which runs super.onDestroy and
        // then clears the holder.
        billing.endConnection()
        releaseDelegate()
    }

    override fun onPause() {
        // The receiver is unregistered before super.onPause, mirroring its registration in
        // onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        billing.refreshPurchases(false)
        // ResumeEvent is sent on every resume, as well as from the receiver registered just after.
        viewModelLazy.value.onEvent(ResumeEvent)
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, IntentFilter("subscription_info_updated"))
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up button behaves like Back, and returning true marks the event as handled.
        onBackPressedDispatcher.onBackPressed()
        return true

    }
}
