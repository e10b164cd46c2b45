/*
 * Runs two configuration fetches in a coroutine tied to a lifecycle owner and hands both results
 * to a VendorDataCallback. execute builds one ConsentHelper, awaits the "PC" task and then the
 * "VENDORS" task, each through the private fetch. That fetch moves the work to the IO dispatcher
 * and turns any failure into null.
 */
package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.api.VendorDataCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineTask4

/**
 * Fetches the consent configuration for the consent screens: the preference center and banner
 * data ("preferences") and the vendor lists ("vendors"), off the main thread, while the screen
 * that asked is alive. kind 5 fetches both. The result goes to the callback, which saves it.
 */
open class DataFetchTask(val context: Context, val kind: Int) {

    /** The environment of the configuration service ("" production, "dev" or "qa"). */
    var environment: String = ""

    fun execute(context: Context, owner: LifecycleOwner, callback: VendorDataCallback) {
        // lifecycleScope cancels the coroutine when the owner is destroyed, so onFetched is never
        // called for a dead screen. It runs on the main thread.
        owner.lifecycleScope.launch {
            val helper = ConsentHelper(context)
            val preferences = fetch(CoroutineTask4(callback.sdk, helper, "PC", environment, null))
            val vendors = fetch(CoroutineTask4(callback.sdk, helper, "VENDORS", environment, null))
            callback.onFetched(preferences, vendors)
        }
    }

    /** The same as execute; the TV preference center fetches under this name. */
    fun fetch(context: Context, owner: LifecycleOwner, callback: VendorDataCallback) = execute(context, owner, callback)

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetch(task: CoroutineTask4): String? = try {
        withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) as String?
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than logged, so a cancelled fetch ends execute instead
        // of passing null on.
        throw e
    } catch (e: Exception) {
        OTLogger.log(6, "OTCMP", "Consent data fetch failed: $e")
        null
    }
}
