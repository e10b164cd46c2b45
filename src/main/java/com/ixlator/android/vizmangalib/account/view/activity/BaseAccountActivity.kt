/*
 * Hosts the log-in and sign-up flow. It sets up an edge-to-edge toolbar and reads whether it was
 * opened from the subscription settings. It then builds the navigation graph with the start screen
 * that this flag picks. Events from both view models are collected only while the activity is
 * started, and the sign-up and log-in events move between screens. Each onResume attaches the
 * LoginViewModel state observer, requests a session check and registers the
 * subscription_info_updated receiver, which onPause removes again.
 */
package com.ixlator.android.vizmangalib.account.view.activity

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.viz.wsj.android.R
import com.viz.wsj.android.databinding.ActivityBaseAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AccountActivityCollector
import unnamed.BaseActivity
import unnamed.AccountDestinationListener
import unnamed.ActionDispatcher
import unnamed.BackCallback
import unnamed.EdgeToEdgeSupport
import unnamed.LoginViewModel
import unnamed.BirthDatePresenter
import unnamed.InsetsPaddingListener
import unnamed.ObserverWrapper
import unnamed.SessionCheck
import unnamed.OpenLoginEvent
import unnamed.SignupFinishedEvent
import unnamed.StateCallback
import unnamed.ThemeUtils

@AndroidEntryPoint
class BaseAccountActivity : BaseActivity() {

    val subscriptionViewModel: LoginViewModel by viewModels()
    /**
     * The same BirthDatePresenter instance that fragments get through activityViewModels.
     */
    val accountViewModel: BirthDatePresenter by viewModels()

    lateinit var binding: ActivityBaseAccountBinding

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseAccountBinding.inflate(layoutInflater)
        EdgeToEdgeSupport.enable(this)
        // Status-bar icons are dark on a light theme and light in dark mode.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            !ThemeUtils.isDarkMode(this)
        // The content view is set before the toolbar becomes the action bar and before the
        // NavHostFragment is looked up by id, because both live in this layout.
        setContentView(binding.root)
        setSupportActionBar(binding.tbAccount)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        ViewCompat.setOnApplyWindowInsetsListener(binding.tbAccount, InsetsPaddingListener(7))

        // A missing extra leaves both flags false. Both view models get the same value, so either
        // one can be asked.
        intent.extras?.let {
            subscriptionViewModel.isFromSubSetting = it.getBoolean("isSubscription", false)
            accountViewModel.isFromSubSetting = it.getBoolean("isSubscription", false)
        }

        // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
        // restarts it when the activity starts again, so no events are handled while it is
        // stopped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptionViewModel.uiEvent.collect {
                    subscriptionViewModelEvents(it)
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountViewModel.uiEvent.collect {
                    accountViewModelEvents(it)
                }
            }
        }

        // backPressedCallback already exists here, because property initializers run when the
        // activity is constructed, before onCreate.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fcv_base_account_container) as NavHostFragment
        navController = navHostFragment.navController
        val accountNav = navController.navInflater.inflate(R.navigation.account_navigation)

        // When opened from the subscription settings, the flow starts on the sign-up form.
        // Otherwise it starts on log-in.
        if (subscriptionViewModel.isFromSubSetting) {
            accountNav.setStartDestination(R.id.frag_register)
        } else {
            accountNav.setStartDestination(R.id.frag_login)
        }
        // Setting the graph in code lets the start destination depend on the extras read above.
        navController.setGraph(accountNav, null)
        navController.addOnDestinationChangedListener(AccountDestinationListener(this, 0))
    }

    override fun onPause() {
        // Paired with the registration in onResume, so the receiver is registered only while the
        // activity is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(subscriptionReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Observing in onResume with the activity as owner; the observer of an earlier resume is
        // removed first, so only one stays attached.
        subscriptionViewModel.uiState.removeObservers(this)
        subscriptionViewModel.uiState.observe(this, ObserverWrapper(StateCallback(this, 1), 1))

        // Asks for a session check on every resume.
        subscriptionViewModel.onEvent(SessionCheck)

        val filter = IntentFilter("subscription_info_updated")
        LocalBroadcastManager.getInstance(this).registerReceiver(subscriptionReceiver, filter)
    }

    val subscriptionReceiver = AccountActivityCollector(this, 2)

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, so it gets the same handling as
        // the system back button. Returning true marks it as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun navigateToLoggedIn() {
        if (subscriptionViewModel.isFromSubSetting) {
            // When opened from the subscription settings, the activity just closes and returns to
            // its caller.
            finish()
        } else {
            // Skips navigating when the logged-in screen is already shown, so no second copy is
            // pushed on the back stack.
            if (navController.currentDestination?.id != R.id.frag_logged_in) {
                navController.navigate(R.id.frag_logged_in)
            }
        }
    }

    val backPressedCallback = BackCallback(this, 0)

    /** The log-in view model's events: a close event ends the account screens. */
    fun subscriptionViewModelEvents(event: Any) {
        // Each event goes to a new dispatcher built for this activity.
        ActionDispatcher(this, 1).invoke(event)
    }

    /**
     * The register view model's events: a finished registration leaves the user logged in, and
     * the form's log-in link shows the log-in form.
     */
    fun accountViewModelEvents(event: Any) {
        // The two checks are independent, and events of any other type are ignored.
        if (event is SignupFinishedEvent) navigateToLoggedIn()
        if (event is OpenLoginEvent) navController.navigate(R.id.frag_login)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }
}
