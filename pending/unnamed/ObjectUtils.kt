/*
 * Gathers unrelated static helpers in the companion object of an abstract class whose only
 * instance member is the abstract fetchItems. The helpers build strings from arrays, bytes and
 * collections. They encode durations into a Long whose lowest bit tells nanosecond values from
 * millisecond values. They also check package ownership and signatures through the package manager
 * and app ops, and open a deep link from a JSON payload. updateThreadContext and
 * restoreThreadContext form a pair: the token the first returns must be handed unchanged to the
 * second. handleCoroutineException passes an exception to every registered handler and then to the
 * thread's uncaught handler.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONObject

abstract class ObjectUtils {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun fetchItems(
        str: String?,
        list: List<String?>?,
    ): List<String?>?

    companion object {
        // Renders length elements starting at offset as "[a, b]", and offset + length must not
        // pass the array end. An element identical (===) to consumeSelf prints as "(this
        // Collection)", so a collection holding itself does not recurse: [a, self, b] gives "[a,
        // (this Collection), b]". A length of 0 gives "[]".
        fun arrayToString(arr: Array<Any?>, offset: Int, length: Int, consumeSelf: ArrayCollection?): String {
            val sb: StringBuilder = StringBuilder(2 + 3 * length)
            sb.append("[")
            for(i in 0 until length) {
                if(i > 0) sb.append(", ")
                val el = arr[offset + i]
                if(el === consumeSelf) sb.append("(this Collection)") else sb.append(el)
            }
            return sb.append("]").toString()
        }

        val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

        // Emits two lowercase hex chars per byte, high nibble first. Masking after toInt drops the
        // sign extension, so byte -85 (0xAB) yields "ab" rather than a negative index. An empty
        // array gives "".
        fun bytesToHex(bytes: ByteArray): String {
            val sb: StringBuilder = StringBuilder(bytes.size shl 1)
            for(bi in bytes.indices) {
                sb.append(HEX_DIGITS[(bytes[bi].toInt() and 0xF0).ushr(4 as Int)])
                sb.append(HEX_DIGITS[bytes[bi].toInt() and 0x0F])
            }
            return sb.toString()
        }

        // Doubles the value and sets the lowest bit, so 5 becomes 11. The nanosecond paths below
        // only shift left, which leaves that bit 0.
        fun toRawDuration(duration: Long): Long {
            return (duration shl 1) + 1
        }

        const val ZERO: Int = 0

        // True when curr equals desired, or when curr is one outer pair of parentheses around text
        // that trims to desired. The scan rejects a first char other than '(' and any ')' that
        // closes the outer level before the last char. So "( x )" matches "x", "(a)(b)" fails at
        // index 2, and "((a)" fails on level 1. Only one layer is removed: "((x))" compares "(x)"
        // with "x" and fails. A null desired never matches.
        fun matchesParenthesized(curr: String, desired: String?): Boolean {
            if(curr == desired) return true
            if(curr.length == 0) return false
            var parLevel: Int = 0
            var i: Int = 0
            while(i < curr.length) {
                val c = curr[i]
                if(i == 0 && c != '(') return false
                if(c == '(') {
                    parLevel++
                } else if(c == ')' && --parLevel == 0 && i != curr.length - 1) return false
                i++
            }
            if(parLevel == 0) return StringUtils.trim(
                curr.substring(
                    1,
                    curr.length - 1
                )
            ).toString() == desired
            return false
        }

        val EMPTY_CHARS: CharArray = CharArray(0)
        // The named package must first belong to uid (isPackageInUid) and then have package info,
        // and context must be non-null. The signature passes on hasValidSignature(info, false).
        // Otherwise hasValidSignature(info, true) must pass and TestKeysPolicy must allow it for
        // the verifier's context; if not, a warning is logged and false is returned.
        fun isGoogleSignatureValid(context: Context?, uid: Int): Boolean {
            val name = "com.google.android.gms"
            if(isPackageInUid(name, context, uid)) {
                val packageManager = context!!.packageManager
                val info: PackageInfo?
                info = try {
                    packageManager.getPackageInfo(name, 64)
                } catch(notFound: PackageManager.NameNotFoundException) {
                    Log.isLoggable("UidVerifier", 3)
                    return false
                }
                val googleSignatureVerifier: SignatureVerifier =
                    SignatureVerifier.getInstance(context)
                if(info != null) {
                    if(!SignatureVerifier.hasValidSignature(info, false)) {
                        if(!SignatureVerifier.hasValidSignature(info, true)) return false
                        if(!TestKeysPolicy.allowsTestKeys(
                                googleSignatureVerifier.context as Context?
                            )
                        ) {
                            Log.w("GoogleSignatureVerifier",
                                "Test-keys aren't accepted on this build.")
                            return false
                        }
                    }
                    return true
                }
                return false
            } else return false
        }

        fun isMediaContentUri(uri: Uri?): Boolean {
            // Null gives false; the scheme and authority must equal "content" and "media" exactly.
            return uri != null && "content" == uri.getScheme() && "media" == uri.getAuthority()
        }

        // A null initializer is rejected with IllegalArgumentException before construction;
        // lockProvider may be null and is passed on as is.
        fun lazySoftProperty(
            lockProvider: CollectionHolder?,
            initializer: ValueInitializer?,
        ): LazySoftProperty {
            if(initializer == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
            return LazySoftProperty(lockProvider, initializer)
        }

        fun findParentView(outAttrs: EditorInfo, ic: InputConnection?, view: TextView) {
            if(ic != null && outAttrs.hintText == null) {
                // walks up the view hierarchy without using the result
                var p: ViewParent? = view.parent
                while(p is View) {
                    p = p.parent
                }
            }
        }

        // Clears indices from inclusive to exclusive; from >= to leaves the array untouched.
        fun fillNulls(arr: Array<Any?>, from: Int, to: Int) {
            for(i in from until to) arr[i] = null
        }

        // Returns the token that restoreThreadContext expects. A null countOrElement is replaced
        // by the count from getThreadState. A count of 0 yields the NO_THREAD_ELEMENTS marker. A
        // non-Int is treated as a single ContextStateElement and its update result is returned.
        // Any other Int folds the context with UPDATE_KEY into a new ThreadContextState sized by
        // that count.
        fun updateThreadContext(
            coroutineContext: CoroutineContextHolder,
            countOrElement: Any?,
        ): Any? {
            val threadState = countOrElement ?: getThreadState(coroutineContext)
            return if(threadState == 0) NO_THREAD_ELEMENTS else if(threadState !is Int) (threadState as ContextStateElement<*>).update(
                coroutineContext) else coroutineContext.fold(
                ThreadContextState(
                    threadState as Int,
                    coroutineContext
                ), UPDATE_KEY)
        }

        // Units that compare at or below SECONDS skip the range check in toDurationLong and store
        // nanoseconds shifted left. For example, 3 SECONDS becomes 3,000,000,000 ns and returns
        // 6,000,000,000 with the low bit 0. Larger units go through toDurationLong.
        fun toDurationInt(value: Int, unit: TimeScale): Long {
            return if(unit.compareTo(TimeScale.SECONDS) <= 0) {
                val nanos = Logger2.convert(value.toLong(),
                    unit,
                    TimeScale.NANOSECONDS)
                nanos shl 1
            } else toDurationLong(value.toLong(), unit)
        }

        // Undoes updateThreadContext using its token, and the marker leaves everything unchanged.
        // A ThreadContextState restores each element with its saved value, from the last index to
        // the first. Any other value is handed to the single element found by folding with
        // CONTEXT_KEY.
        fun restoreThreadContext(
            coroutineContext: CoroutineContextHolder,
            oldState: Any?,
        ) {
            if(oldState !== NO_THREAD_ELEMENTS) {
                if(oldState !is ThreadContextState) {
                    val te: ContextStateElement<*> =
                        coroutineContext.fold(null, CONTEXT_KEY) as ContextStateElement<*>
                    (te as ContextStateElement<Any?>).restore(oldState)
                } else {
                    for(i in oldState.elements.indices.reversed()) {
                        val elem = oldState.elements[i]
                        elem!!.restore(oldState.values[i])
                    }
                }
            }
        }

        val NO_THREAD_ELEMENTS = NamedMarker("NO_THREAD_ELEMENTS", 4)

        val COUNT_KEY = ContextKey(6)

        // Folds the context with COUNT_KEY starting from 0; the !! throws NullPointerException if
        // the fold returns null.
        fun getThreadState(coroutineContext: CoroutineContextHolder): Any? {
            val elements = coroutineContext.fold(Integer.valueOf(0), COUNT_KEY)
            return elements!!
        }

        val CONTEXT_KEY = ContextKey(7)

        val UPDATE_KEY = ContextKey(8)

        // Looks up attr in the Animation_Activity style and returns -1 when the attribute holds no
        // resource id. The TypedArray is recycled before returning because it must not be used
        // after that.
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            val a =
                context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val id = a.getResourceId(0, 0 - 1)
            a.recycle()
            return id
        }

        // Values within plus or minus the unit equivalent of 4611686018426999999 ns are stored as
        // nanoseconds shifted left, with the low bit 0. Larger values fall back to milliseconds
        // and get the low bit 1. They are clamped to ±4611686018427387903 so that toRawDuration's
        // (x shl 1) + 1 stays inside Long: 4611686018427387903 * 2 + 1 is exactly Long.MAX_VALUE.
        fun toDurationLong(value: Long, unit: TimeScale): Long {
            val maxNsInUnit = Logger2.convert(4611686018426999999L,
                TimeScale.NANOSECONDS,
                unit)
            return if(-maxNsInUnit <= value && value <= maxNsInUnit) Logger2.convert(
                value,
                unit,
                TimeScale.NANOSECONDS) shl 1 else toRawDuration(
                TimeScale.MILLISECONDS.timeUnit.convert(value, unit.timeUnit)
                    .coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }

        // AppOpsManager.checkPackage throws SecurityException when the package does not belong to
        // uid, and that maps to false. A missing app ops service throws NullPointerException
        // instead, and a null context fails at the !!.
        fun isPackageInUid(str: String, context: Context?, uid: Int): Boolean {
            val wrapper = PackageHandle.from(context!!)
            return try {
                val systemService = wrapper.context.getSystemService("appops") as AppOpsManager?
                    ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                systemService.checkPackage(uid, str)
                true
            } catch(e: SecurityException) {
                false
            }
        }

        // Acts only when the payload's "type" is "openUrl". The "data" URL must then pass
        // WorkTypeConverters.isUrlAllowed, a VIEW intent is launched, and true is returned only
        // after startActivity. A null ts, another type, a rejected URL, a null package manager or
        // no resolvable activity all return false. payload is cast to JSONObject at each use, so
        // any other payload type throws ClassCastException.
        fun handleOpenUrlAction(activityContext: Context, ts: LatchCallback?): Boolean {
            if(ts != null) {
                if((ts.payload as JSONObject).optString("type", null) != null && (ts.payload as JSONObject).optString(
                        "type",
                        null) == "openUrl"
                ) {
                    val deepLink: Uri = Uri.parse((ts.payload as JSONObject).optString("data", null as String?) as String?)
                    if(!WorkTypeConverters.isUrlAllowed(deepLink.toString())) {
                        return false
                    } else {
                        // throws when the shared config is missing
                        val action = AppRegistry.instance.config
                        action.javaClass
                        val intent: Intent = Intent("android.intent.action.VIEW")
                        intent.setData(deepLink)
                        val pm: PackageManager? = activityContext.packageManager
                        if(pm == null) {
                            Logger2.error("IterableActionRunner",
                                "Could not find package manager " + "to handle deep link:" + deepLink)
                            return false
                        } else {
                            val activities: List<ResolveInfo> =
                                pm.queryIntentActivities(intent, 0 as Int)
                            // With several matching activities, the intent is pinned to this app's
                            // own package when that package is among them. With one or no match it
                            // stays unpinned.
                            if(activities.size > 1) {
                                for(info in activities) {
                                    if(info.activityInfo.packageName == activityContext.packageName) {
                                        intent.setPackage(info.activityInfo.packageName)
                                        break
                                    }
                                }
                            }
                            intent.flags = 268435456 or 67108864 or 536870912
                            // resolveActivity returns null when nothing can handle the intent; the
                            // let block then does not run and the error below is logged.
                            intent.resolveActivity(activityContext.packageManager)
                                ?.let {
                                    activityContext.startActivity(intent)
                                    return true
                                }
                            Logger2.error("IterableActionRunner",
                                "Could not find activities to handle deep link:" + deepLink)
                            return false
                        }
                    }
                } else if((ts.payload as JSONObject).optString("type", null) != null && !(ts.payload as JSONObject).optString("type", null)
                        .isEmpty()
                ) {
                    val action = AppRegistry.instance.config
                    action.javaClass
                }
            }
            return false
        }

        // An empty collection yields " }". Otherwise CollectionUtils.join joins the elements with
        // ",\n" and newline strings, TextFormatting.formatBlock formats the result, and "},"
        // closes it.
        fun formatCollection(col: Collection<*>): String {
            return if(!col.isEmpty()) TextFormatting.formatBlock(CollectionUtils.join(col,
                ",\n",
                "\n",
                "\n",
                null,
                56)) + "}," else " }"
        }

        // Each handler in HandlerRegistry.handlers gets the exception in turn, and a failing
        // handler does not stop the rest. After the loop the exception always reaches the current
        // thread's uncaught handler. Before that, a CoroutineContextWrapper of the context is
        // attached through MangaParser.addSuppressed; a failure while attaching is swallowed so
        // that delivery still happens.
        fun handleCoroutineException(
            context: CoroutineContextHolder,
            exception: Throwable,
        ) {
            for(handler in HandlerRegistry.handlers) {
                try {
                    handler.handleException(exception)
                } catch(handlerException: Throwable) {
                    // If the handler rethrew the same object, it is reported as is. Otherwise the
                    // handler's error is wrapped in a RuntimeException with the original attached,
                    // so both reach the uncaught handler.
                    val exceptionOfHandler = when {
                        exception === handlerException -> exception
                        else -> RuntimeException("Exception while trying to handle coroutine exception",
                            handlerException).also { MangaParser.addSuppressed(it, exception) }
                    }
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread,
                        exceptionOfHandler)
                }
            }
            try {
                MangaParser.addSuppressed(exception, CoroutineContextWrapper(context))
            } catch(t: Throwable) {
                // ignore
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
        }
    }
}
