/*
 * Sets up the application process. On creation it takes the auth manager and billing repository
 * from the dependency component once, registers itself as a process-lifecycle observer, sets the
 * default night mode and, on Android O and later, creates a notification channel. The two
 * lifecycle callbacks share backgroundedAt: a stop records the time, and the next start compares
 * against it to decide whether to clear SessionCache's three maps. auth and billingRepository are
 * lateinit and must not be read before onCreate has run.
 */
package com.ixlator.android.vizmangalib

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.viz.wsj.android.R
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import unnamed.AppComponent
import unnamed.AppComponentSupplier
import unnamed.AuthManager
import unnamed.BaseAppActivity
import unnamed.BillingRepository
import unnamed.ComponentProvider
import unnamed.SessionCache
import unnamed.VizAppInjector

class VizApp : Application(), LifecycleObserver, ComponentProvider {
    var appSettings: BaseAppActivity? = null
    lateinit var auth: AuthManager
    lateinit var billingRepository: BillingRepository
    private var backgroundedAt = 0L
    /**
     * Thirty minutes: 1000 ms × 60 × 30 = 1,800,000 ms.
     */
    private val backgroundTimeoutMs = 1000 * 60 * 30L
    private var dependenciesInjected = false
    private val componentManager = ApplicationComponentManager(AppComponentSupplier(this))

    /**
     * Only the first call fills auth and billingRepository. The base Application.onCreate is
     * called from here on every call, which is why onCreate calls this method instead of calling
     * super itself.
     */
    fun injectDependencies() {
        if (!dependenciesInjected) {
            dependenciesInjected = true
            val component = componentManager.generatedComponent() as VizAppInjector as AppComponent

            // The app service is fetched but not stored.
            component.appServiceProvider.get()
            auth = component.authManagerProvider.get()
            billingRepository = component.billingRepositoryProvider.get()
        }
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appInBackground() {
        backgroundedAt = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appInForeground() {
        // Cached data is dropped on a fresh start or after a long stay in the background.
        if (backgroundedAt == 0L || System.currentTimeMillis() > (backgroundedAt + backgroundTimeoutMs)) {
             // A stop at T followed by a start at T + 20 min keeps the maps. A start at T + 31
             // min, more than 1,800,000 ms later, clears them.
             SessionCache.entries.clear()
             SessionCache.indexes.clear()
             SessionCache.results.clear()
        }
        // Resetting means a start with no recorded stop is treated like a fresh start.
        backgroundedAt = 0L
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        injectDependencies()
        // Registering with ProcessLifecycleOwner makes the stop and start callbacks fire for the
        // whole process rather than for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Follow the system's night mode until SplashActivity applies the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // Notification channels exist only from API 26, so earlier versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)// The user-visible name of the channel.
            val description = getString(R.string.channel_description)  // The user-visible description of the channel.
            // DownloadManga posts its notifications on this channel id.
            val mChannel = NotificationChannel("1213124", name, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = description
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
