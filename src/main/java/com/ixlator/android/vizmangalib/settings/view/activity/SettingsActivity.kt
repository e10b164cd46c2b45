/*
 * Hosts the account settings screen under a toolbar and carries Hilt-style component handling.
 * Member injection runs from a context-available callback registered at construction, which fires
 * inside super.onCreate, so it has run before onCreate reaches the billing calls. onCreate then
 * builds the binding, sets the status bar appearance by SDK level, starts the billing client and
 * places a SettingsFragment wired to the shared MultiDelegate. Purchases are refreshed on each
 * resume.
 */
package com.ixlator.android.vizmangalib.settings.view.activity

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import unnamed.InsetsController26
import unnamed.InsetsController30
import unnamed.InsetsController35
import unnamed.InsetsControllerLegacy
import unnamed.SoftKeyboardController
import unnamed.EdgeUtils
import unnamed.ViewBindingUtils
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.viz.wsj.android.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.ActivityComponentImpl
import unnamed.BaseAppActivity
import unnamed.BillingRepository
import unnamed.DispatchHelper
import unnamed.InsetsListener
import unnamed.MultiDelegate
import unnamed.PrefsUtils
import unnamed.SettingsBinding
import unnamed.SettingsFragment

class SettingsActivity : BaseAppActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees the fully built
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    @JvmField
    var componentHolder: SavedStateHandleHolder? = null
    /**
     * Double-checked creation. The unlocked null test skips the lock once the manager exists, and
     * the second test under componentLock stops two threads from each building one.
     */
    fun getComponentManager(): ActivityComponentManager {
        return if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
            componentManager!!
        } else {
            componentManager!!
        }
    }

    @JvmField
    val componentLock = Any()
    @JvmField
    var injected = false
    @JvmField
    val listener: MultiDelegate
    /**
     * Calls the framework onCreate. The saved-state holder is only taken when the application is a
     * generated component, so componentHolder can stay null, and onDestroyBase allows for that.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            componentHolder = getComponentManager().savedStateHandleHolder
            if (componentHolder!!.isInvalid) {
                componentHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun onDestroyBase() {
        super.onDestroy()
        componentHolder?.clear()
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * Never assigned in this class. onCreate, onResume and onDestroy all read it, and a read
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var billing: BillingRepository

    lateinit var dispatchHelper: DispatchHelper

    lateinit var binding: SettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation so the inflated views use
        // it.
        setTheme(R.style.NavTheme)
        onCreateBase(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Holds the id reported for a missing view. It starts as the fragment container and is
        // switched to the toolbar when only the toolbar is absent.
        var missingId = R.id.fcv_settings
        if (ViewBindingUtils.findChildViewById(view, R.id.fcv_settings) as FragmentContainerView? != null) {
            val toolbar = ViewBindingUtils.findChildViewById(view, R.id.tb_settings) as MaterialToolbar?
            if (toolbar != null) {
                binding = SettingsBinding(view as ConstraintLayout, toolbar)

                EdgeUtils.enable(this)
                // Light status bar appearance unless the dark theme is active
                val activityWindow = window
                val keyboardController = SoftKeyboardController(window.decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // Picks the newest controller the device supports. For example, SDK 33 fails the
                // first test and takes InsetsController30.
                when {
                    sdkInt >= 35 -> InsetsController35(activityWindow, keyboardController)
                    sdkInt >= 30 -> InsetsController30(activityWindow, keyboardController)
                    sdkInt >= 26 -> InsetsController26(activityWindow, keyboardController)
                    else -> InsetsControllerLegacy(activityWindow, keyboardController)
                }.setLightStatusBars(!PrefsUtils.isDarkTheme(this))
                setContentView(binding.root)

                // Started here, before the first onResume calls refreshPurchases.
                billing.initBillingClient()

                // Set Toolbar
                setSupportActionBar(binding.toolbar)
                supportFragmentManager.commit {
                    replace(R.id.fcv_settings, SettingsFragment().also {
                        it.listener = listener
                    })
                }
                setTitle(R.string.account)
                ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, InsetsListener(19))
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                return
            }
            missingId = R.id.tb_settings
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Ends the billing connection first. onDestroyBase then runs the framework onDestroy and
     * clears the saved-state holder.
     */
    override fun onDestroy() {
        billing.endConnection()
        onDestroyBase()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, but the item is still passed to super and its
        // result returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        billing.refreshPurchases(false)
    }

    /**
     * The callback can run each time a context becomes available, and the injected flag limits
     * injection to the first call. listener is assigned during construction, so it is set before
     * onCreate hands it to the fragment.
     */
    init {
        addOnContextAvailableListener {
            // Member injection runs only once.
            if (!injected) {
                injected = true
                (generatedComponent() as ActivityComponentImpl).injectActivity(this)
            }
        }
        listener = MultiDelegate(this)
    }
}
