/*
 * Implements many small callback interfaces on one class whose mode field selects behaviour, with
 * static helpers in the companion. setUpBillingClient uses reflection over the billing client
 * library: once per process it caches the SkuDetailsParams builder methods in SkuParamsCache. It
 * then resolves the BillingClient query methods, builds a client with a proxied purchase listener
 * and stores an InAppPurchaseBillingClientWrapper singleton, which then caches current purchases.
 * Shared static state is read through CrashShield, which turns a throwing read into null.
 * deleteSpanAtCursor widens a deletion around the cursor so that emoji spans are removed whole.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.arch.core.util.Function
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.internal.measurement.zzou
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.net.ProxySelector
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import unnamed.AppSettings as AppVersionMetricLabel
import com.bumptech.glide.manager.Lifecycle as ImageLifecycle
import com.bumptech.glide.manager.LifecycleListener as ImageLifecycleListener

class BillingHelper(@JvmField val mode: Int) : AnalyticsEventReceiver, Continuation<Any?, Any?>, ImageLifecycle,
    ModelLoaderFactory<Any?, Any?>, ChunkWriter, SettingsJsonTransform, RequestManagerRetriever.RequestManagerFactory,
    Provider<Any?>, Function<Any?, Any?>, WorkerCreator, MeasurementSupplier {

    companion object {
        @JvmField
        var holder: ValueHolder? = null

        @JvmField
        val FIRST = BillingHelper(1)

        @JvmField
        val SECOND = BillingHelper(2)

        @JvmField
        val THIRD = BillingHelper(3)

        @JvmField
        val FOURTH = BillingHelper(4)

        @JvmField
        val FIFTH = BillingHelper(5)

        @JvmStatic
        fun setUpBillingClient(context: Context) {
            val currentInstance = SkuParamsCache.instance
            var billingClient: Any? = null
            // Reads the once-only flag through CrashShield. If the class is marked as crashing or
            // the read throws, the flag is null and the !! in the next check throws
            // NullPointerException.
            val initialized: AtomicBoolean? = if (!CrashShield.isObjectCrashing(SkuParamsCache::class.java)) {
                try {
                    SkuParamsCache.initialized
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(SkuParamsCache::class.java, e)
                    null
                }
            } else {
                null
            }
            val paramsCache: SkuParamsCache?
            if (initialized!!.get()) {
                paramsCache = if (!CrashShield.isObjectCrashing(SkuParamsCache::class.java)) {
                    try {
                        SkuParamsCache.instance
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SkuParamsCache::class.java, e)
                        null
                    }
                } else {
                    null
                }
            } else {
                // First call: resolve the SkuDetailsParams builder through reflection and cache it
                val params = ReflectionUtils.getClass("com.android.billingclient.api.SkuDetailsParams")
                val builderParams = ReflectionUtils.getClass("com.android.billingclient.api.SkuDetailsParams\$Builder")
                // The cache is filled only when both classes and all four builder methods resolve.
                // Otherwise instance stays as it was.
                if (params != null && builderParams != null) {
                    val skuBuilderNewInstanceMethod = ReflectionUtils.getMethod(params, "newBuilder")
                    val setTypeMethod = ReflectionUtils.getMethod(builderParams, "setType", String::class.java)
                    val setSkuListMethod = ReflectionUtils.getMethod(builderParams, "setSkusList", List::class.java)
                    val skuBuilderBuildMethod = ReflectionUtils.getMethod(builderParams, "build")
                    if (skuBuilderNewInstanceMethod != null && setTypeMethod != null && setSkuListMethod != null && skuBuilderBuildMethod != null) {
                        val paramsCacheNew = SkuParamsCache(params, builderParams, skuBuilderNewInstanceMethod, setTypeMethod, setSkuListMethod, skuBuilderBuildMethod)
                        if (!CrashShield.isObjectCrashing(SkuParamsCache::class.java)) {
                            try {
                                SkuParamsCache.instance = paramsCacheNew
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(SkuParamsCache::class.java, e)
                            }
                        }
                    }
                }
                val initializedFlag: AtomicBoolean? = if (!CrashShield.isObjectCrashing(SkuParamsCache::class.java)) {
                    try {
                        SkuParamsCache.initialized
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SkuParamsCache::class.java, e)
                        null
                    }
                } else {
                    null
                }
                // The flag is set after the attempt whether or not the cache was filled, so later
                // calls never retry the lookup.
                initializedFlag!!.set(true)
                paramsCache = if (!CrashShield.isObjectCrashing(SkuParamsCache::class.java)) {
                    try {
                        SkuParamsCache.instance
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SkuParamsCache::class.java, e)
                        null
                    }
                } else {
                    null
                }
            }
            // Without a params cache the method returns without building a client.
            if (paramsCache != null) {
                val classBillingClient = ReflectionUtils.getClass("com.android.billingclient.api.BillingClient")
                val classPurchase = ReflectionUtils.getClass("com.android.billingclient.api.Purchase")
                val classPurchasesResult = ReflectionUtils.getClass("com.android.billingclient.api.Purchase\$PurchasesResult")
                val classSkuDetails = ReflectionUtils.getClass("com.android.billingclient.api.SkuDetails")
                val classPurchaseHistoryRecord = ReflectionUtils.getClass("com.android.billingclient.api.PurchaseHistoryRecord")
                val classSkuDetailListener = ReflectionUtils.getClass("com.android.billingclient.api.SkuDetailsResponseListener")
                val classPurcHistoryListenr = ReflectionUtils.getClass("com.android.billingclient.api.PurchaseHistoryResponseListener")
                // All seven billing classes must load, and then all seven query methods must
                // resolve, before a client is built. If any piece is missing, nothing is stored.
                if (classBillingClient != null && classPurchasesResult != null && classPurchase != null && classSkuDetails != null && classSkuDetailListener != null && classPurchaseHistoryRecord != null && classPurcHistoryListenr != null) {
                    val queryPurchasesMethod = ReflectionUtils.getMethod(classBillingClient, "queryPurchases", String::class.java)
                    val getPurchasesListMethod = ReflectionUtils.getMethod(classPurchasesResult, "getPurchasesList")
                    val purchaseOriginalMethod = ReflectionUtils.getMethod(classPurchase, "getOriginalJson")
                    val skuOriginalMethod = ReflectionUtils.getMethod(classSkuDetails, "getOriginalJson")
                    val purchaseHistoryRecordOriginalJsonMethod = ReflectionUtils.getMethod(classPurchaseHistoryRecord, "getOriginalJson")
                    val skuDetailsParamsClass: Class<*>? = if (!CrashShield.isObjectCrashing(paramsCache)) {
                        try {
                            paramsCache.skuDetailsParamsClass
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(paramsCache, e)
                            null
                        }
                    } else {
                        null
                    }
                    // The lookup uses the params class held in the cache, so the signature matches
                    // the same SkuDetailsParams class resolved in the first step.
                    val baseSkuParamsMethod = ReflectionUtils.getMethod(classBillingClient, "querySkuDetailsAsync", skuDetailsParamsClass, classSkuDetailListener)
                    val queryPurchaseHistoryMethod = ReflectionUtils.getMethod(classBillingClient, "queryPurchaseHistoryAsync", String::class.java, classPurcHistoryListenr)
                    if (queryPurchasesMethod != null && getPurchasesListMethod != null && purchaseOriginalMethod != null && skuOriginalMethod != null && purchaseHistoryRecordOriginalJsonMethod != null && baseSkuParamsMethod != null && queryPurchaseHistoryMethod != null) {
                        val classBuilder = ReflectionUtils.getClass("com.android.billingclient.api.BillingClient\$Builder")
                        val purchaseUpdate = ReflectionUtils.getClass("com.android.billingclient.api.PurchasesUpdatedListener")
                        if (classBuilder != null && purchaseUpdate != null) {
                            val builderMethod = ReflectionUtils.getMethod(classBillingClient, "newBuilder", Context::class.java)
                            val enablePendingMethod = ReflectionUtils.getMethod(classBuilder, "enablePendingPurchases")
                            val setComponentliStenrMethod = ReflectionUtils.getMethod(classBuilder, "setListener", purchaseUpdate)
                            val billBuilderBuildMethod = ReflectionUtils.getMethod(classBuilder, "build")
                            if (builderMethod != null && enablePendingMethod != null && setComponentliStenrMethod != null && billBuilderBuildMethod != null) {
                                // Runs the builder chain: newBuilder(context), then setListener
                                // with a dynamic proxy implementing PurchasesUpdatedListener whose
                                // calls go to BillingProxyHandler(1), then enablePendingPurchases,
                                // then build. A null at any step leaves billingClient null.
                                val newBuilder = ReflectionUtils.invokeMethod(classBillingClient, builderMethod, null, context)
                                if (newBuilder != null) {
                                    val listenerBuilder = ReflectionUtils.invokeMethod(
                                        classBuilder,
                                        setComponentliStenrMethod,
                                        newBuilder,
                                        Proxy.newProxyInstance(purchaseUpdate.classLoader, arrayOf(purchaseUpdate), BillingProxyHandler(1))
                                    )
                                    if (listenerBuilder == null) {
                                        billingClient = null
                                    } else {
                                        val pendingBuilder = ReflectionUtils.invokeMethod(classBuilder, enablePendingMethod, listenerBuilder)
                                        billingClient = if (pendingBuilder == null) {
                                            null
                                        } else {
                                            ReflectionUtils.invokeMethod(classBuilder, billBuilderBuildMethod, pendingBuilder)
                                        }
                                    }
                                }
                            } else {
                                billingClient = null
                            }
                        } else {
                            billingClient = null
                        }
                        if (billingClient != null) {
                            // The wrapper receives the client plus every resolved class and
                            // method, so it can call the billing API only through these reflective
                            // handles.
                            val inAppPurchaseBillingClientWrapper = InAppPurchaseBillingClientWrapper(context, billingClient, classBillingClient, classPurchasesResult, classPurchase, classSkuDetails, classPurchaseHistoryRecord, classSkuDetailListener, classPurcHistoryListenr, queryPurchasesMethod, getPurchasesListMethod, purchaseOriginalMethod, skuOriginalMethod, purchaseHistoryRecordOriginalJsonMethod, baseSkuParamsMethod, queryPurchaseHistoryMethod, paramsCache)
                            if (!CrashShield.isObjectCrashing(InAppPurchaseBillingClientWrapper::class.java)) {
                                try {
                                    InAppPurchaseBillingClientWrapper.instance = inAppPurchaseBillingClientWrapper
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(InAppPurchaseBillingClientWrapper::class.java, e)
                                }
                            }
                            // Reads the singleton back instead of using the local object. If
                            // getInstance returns null, this non-null cast throws.
                            val wrapper = InAppPurchaseBillingClientWrapper.getInstance() as InAppPurchaseBillingClientWrapper
                            if (!CrashShield.isObjectCrashing(InAppPurchaseBillingClientWrapper::class.java)) {
                                try {
                                    // Queries purchases once, right after setup. Any failure is
                                    // handed to CrashShield instead of propagating.
                                    wrapper.cacheQueryPurchase()
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(InAppPurchaseBillingClientWrapper::class.java, e)
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun refreshSession(timeSource: TimeSource?): AppVersionMetricLabel {
            val levelLogger = SessionSettings(8)
            val policy = FeatureFlags2(true, false, false)
            val settingsExpired = System.currentTimeMillis() + 3600000
            return AppVersionMetricLabel(settingsExpired, levelLogger, policy, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun getExponentialBackoffConfig(): ExponentialBackoffSettings {
            val backoffSettings = ExponentialBackoffSettings()
            backoffSettings.random = Random()
            val initialBackoff = TimeUnit.SECONDS.toNanos(1L)
            backoffSettings.maxBackoffNanos = TimeUnit.MINUTES.toNanos(2L)
            backoffSettings.multiplier = 1.6
            backoffSettings.jitter = 0.2
            backoffSettings.initialBackoffNanos = initialBackoff
            return backoffSettings
        }

        @JvmStatic
        fun getSkuDetailsMap(): ConcurrentHashMap<*, *>? {
            if (CrashShield.isObjectCrashing(InAppPurchaseBillingClientWrapper::class.java)) {
                return null
            }
            return try {
                InAppPurchaseBillingClientWrapper.skuDetailsMap
            } catch (e: Throwable) {
                CrashShield.handleThrowable(InAppPurchaseBillingClientWrapper::class.java, e)
                null
            }
        }

        /**
         * Deletes the text around the cursor; with [inCodePoints] the lengths count code points.
         * Only acts when an emoji span is touched, widening the range to whole spans.
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            inputConnection: EditorInputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // A null editable, a negative length or a selection that is not a single cursor makes
            // the call return false without touching the text.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                // Selection returns -1 when the editable has no selection, and a range selection
                // is not handled here.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var end: Int
                    // In code-point mode both ends move by code points, with a surrogate pair
                    // counted as one. In char mode they move by chars and are clamped to the text
                    // bounds.
                    if (inCodePoints) {
                        var remaining = Math.max(beforeLength, 0)
                        val textLength = editable.length
                        // Walks backward, consuming beforeLength code points. A low surrogate must
                        // be preceded by a high one, and an unpaired surrogate sets selectionStart
                        // to -1. Reaching index 0 early clamps to 0. Example: text a😀 with the
                        // cursor at 3 and beforeLength 1 reads the low surrogate at 2, then the
                        // high one at 1, and stops at 1.
                        run backward@{
                            if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                                outer@ while (true) {
                                    var pendingLowSurrogate = false
                                    while (true) {
                                        if (remaining == 0) {
                                            return@backward
                                        }
                                        if (--selectionStart < 0) {
                                            if (pendingLowSurrogate) {
                                                break@outer
                                            }
                                            selectionStart = 0
                                            return@backward
                                        }
                                        val ch = editable[selectionStart]
                                        if (pendingLowSurrogate) {
                                            if (!Character.isHighSurrogate(ch)) {
                                                break@outer
                                            }
                                            remaining--
                                            break
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remaining--
                                            continue
                                        }
                                        if (Character.isHighSurrogate(ch)) {
                                            break@outer
                                        }
                                        pendingLowSurrogate = true
                                    }
                                }
                            }
                            selectionStart = -1
                        }
                        // Walks forward the same way for afterLength code points. A high surrogate
                        // must be followed by a low one, and a lone low surrogate or a pair cut
                        // off by the text end gives -1. Running out of text otherwise leaves end
                        // at the text length. Example: 😀b with the cursor at 0 and afterLength 1
                        // steps over both halves and sets end to 2.
                        var remainingAfter = Math.max(afterLength, 0)
                        end = editable.length
                        run forward@{
                            if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                                outer@ while (true) {
                                    var pendingHighSurrogate = false
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            end = selectionEnd
                                            return@forward
                                        }
                                        if (selectionEnd >= end) {
                                            if (pendingHighSurrogate) {
                                                break@outer
                                            }
                                            return@forward
                                        }
                                        val ch = editable[selectionEnd]
                                        if (pendingHighSurrogate) {
                                            if (!Character.isLowSurrogate(ch)) {
                                                break@outer
                                            }
                                            remainingAfter--
                                            selectionEnd++
                                            break
                                        }
                                        if (!Character.isSurrogate(ch)) {
                                            remainingAfter--
                                            selectionEnd++
                                            continue
                                        }
                                        if (Character.isLowSurrogate(ch)) {
                                            break@outer
                                        }
                                        selectionEnd++
                                        pendingHighSurrogate = true
                                    }
                                }
                            }
                            end = -1
                        }
                        // A failed surrogate check on either side abandons the deletion.
                        if (selectionStart == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Example: cursor 5, beforeLength 2 and afterLength 10 on a 9-char text
                        // give the range 3 to 9.
                        selectionStart = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Only EmojiMarkerSpan objects overlapping the range matter. With none, the
                    // method returns false and deletes nothing.
                    val spans = editable.getSpans(selectionStart, end, EmojiMarkerSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        // Each overlapping span widens the range to its full extent, so no span is
                        // left partly deleted. For example, range 4 to 5 and a span from 2 to 6
                        // become 2 to 6.
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            selectionStart = Math.min(spanStart, selectionStart)
                            end = Math.max(spanEnd, end)
                        }
                        // Clamps to the text bounds again before deleting, and wraps the delete in
                        // a batch edit on the connection.
                        val deleteStart = Math.max(selectionStart, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        inputConnection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun getInitialized(): AtomicBoolean? {
            if (CrashShield.isObjectCrashing(InAppPurchaseBillingClientWrapper::class.java)) {
                return null
            }
            return try {
                InAppPurchaseBillingClientWrapper.initialized
            } catch (e: Throwable) {
                CrashShield.handleThrowable(InAppPurchaseBillingClientWrapper::class.java, e)
                null
            }
        }

        @JvmStatic
        fun logInfoMessage(
            loggingBehavior: LoggingBehavior?,
            loggingTag: String,
            original: String
        ) {
            logMessage(loggingBehavior, loggingTag, original)
        }

        @JvmStatic
        fun logFormattedMessage(
            loggingBehavior: LoggingBehavior?,
            loggingTag: String,
            format: String?,
            vararg args: Any?
        ) {
            synchronized(SdkConfig.lock) {}
        }

        @JvmStatic
        fun logMessage(
            loggingBehavior: LoggingBehavior?,
            loggingTag: String,
            original: String
        ) {
            synchronized(SdkConfig.lock) {}
        }
    }

    override fun onAnalyticsEvent(bundle: Bundle?, name: String?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Every build returns the shared UnitModelLoader instance, whatever factory is passed.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any?, Any?> {
        return UnitModelLoader.getInstance()
    }

    override fun teardown() {
    }

    override fun removeListener(listener: ImageLifecycleListener) {
    }

    /**
     * As an image Lifecycle, this starts each listener as soon as it is added and never stores it,
     * so removeListener has nothing to undo.
     */
    override fun addListener(listener: ImageLifecycleListener) {
        listener.onStart()
    }

    override fun build(
        glide: Glide,
        lifecycle: ImageLifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        return RequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * The JSON is not read; the fixed defaults from refreshSession are returned.
     */
    override fun parseSettings(timeSource: TimeSource?, json: JSONObject?): AppVersionMetricLabel {
        return refreshSession(timeSource)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the class by name, requires it to be a subtype of AppWorker and calls its (Context,
     * WorkerParameters) constructor. A load, cast or constructor failure is logged with the class
     * name and rethrown.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): AppWorker {
        val workerClass: Class<out AppWorker>
        try {
            workerClass = Class.forName(workerClassName).asSubclass(AppWorker::class.java)
        } catch (e: Throwable) {
            LevelLogger.get().error(WorkerFactoryLog.TAG, "Invalid class: $workerClassName", e)
            throw e
        }
        val worker: AppWorker
        try {
            worker = workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(appContext, workerParameters)
        } catch (e: Throwable) {
            LevelLogger.get().error(WorkerFactoryLog.TAG, "Could not instantiate $workerClassName", e)
            throw e
        }
        // A worker whose used flag is already set is rejected with IllegalStateException, so each
        // call must yield an instance not yet run.
        if (worker.used) {
            val message = "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" +
                workerClassName +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            throw IllegalStateException(message)
        }
        return worker
    }

    // Passes the next `length` bytes of the buffer to the sink, then restores its limit
    override fun transfer(sink: ByteSink, length: Int, source: Any?, offset: Int): Int {
        val buffer = source as ByteBuffer
        val limit = buffer.limit()
        // Setting the limit to position plus length exposes only length bytes to the sink. For
        // example, position 10 with length 4 exposes bytes 10 to 13. A limit past capacity makes
        // limit throw IllegalArgumentException. The original limit is restored afterwards, and the
        // return value is always 0.
        buffer.limit(buffer.position() + length)
        sink.write(buffer)
        buffer.limit(limit)
        return 0
    }

    override fun get(): Any? {
        // Returns the JVM-wide default ProxySelector at the time of the call, which can be null.
        return ProxySelector.getDefault()
    }

    override fun apply(value: Any?): Any? {
        // Maps a TimedEntry to its timestamp. Any other input fails the cast with
        // ClassCastException.
        return (value as TimedEntry).getTimestamp()
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        SdkConfig.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        registerStringToReplace(accessToken)
    }

    @Synchronized
    fun registerStringToReplace(original: String) {
        // Maps the string to a fixed replacement text. Registering the same string again
        // overwrites the same entry.
        LogRedactor.replacements.put(original, "ACCESS_TOKEN_REMOVED")
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return task.result as Bundle?
        }
        if (Log.isLoggable("Rpc", 3)) {
            "Error making request: ${task.exception}"
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    override fun supply(): Any? {
        // Modes 23 and 25 have their own branches. Every other mode outside the throwing cases,
        // including the companion presets 1 to 5, falls to the else branch.
        return when (mode) {
            // Settings 21, 22 and 24 have no accessor in this measurement library version.
            21, 22, 24 -> throw IllegalStateException("Measurement setting $mode is not available")
            23 -> zzoj.zzx()
            25 -> zzou().zzb()
            else -> zzoj.zzb()
        }
    }
}
