/*
 * Gathers unrelated helpers behind one class whose kind field picks behaviour only in toString and
 * supply; the bitmap, stack-trace, digest, close and hierarchy callbacks act the same for every
 * kind. The companion holds shared instances plus static dialog helpers, most of which resolve an
 * Activity through PrefsUtils.findActivity and do nothing when it is null or finishing. Dialog
 * state lives in DialogHolder: dismissProgressDialog clears the progress dialog and broadcasts
 * synchronously, and showServerError and showLoadingDialog call it before checking their own
 * dialog. The view-text and view-hint collectors and matchesAnyKey run behind CrashGuard and give
 * null or false once it reports crashing or after a caught throwable. parseDescriptor and
 * descriptorToString convert between descriptor strings and DescriptorType trees.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Path
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.internal.measurement.zzpg
import com.viz.wsj.android.R
import com.ixlator.android.vizmangalib.activities.HomeActivity

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import com.google.firebase.components.Qualified
import com.google.firebase.annotations.concurrent.Lightweight
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * kind is fixed at construction, and only toString (18) and supply (21 to 25, then 22, then the
 * rest) read it, so every other method behaves the same for all instances.
 */
class HelperStrategy(val kind: Int) : BitmapProvider, TraceTrimmer, ComponentCreator,
    DigestFactory, CloseCallback, MetadataInitializer, SourceTag,
    MeasurementSupplier, HierarchyReporter {

    override fun toString(): String {
        val s: String
        // Only kind 18 has its own name; any other kind falls back to Object's class-and-hash
        // string.
        when (this.kind) {
            18 -> s = "NO_SOURCE"
            else -> s = super.toString()
        }
        return s
    }

    /**
     * Recycles at once instead of keeping the bitmap, so getBitmap and getDirtyBitmap always
     * allocate anew, and clearMemory and trimMemory have nothing to release.
     */
    override fun putBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /** trimStackTrace, under the name the crash filter calls. */
    fun filterStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> = trimStackTrace(elements)

    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Arrays of up to 1024 frames come back as the same array object; longer ones become a new
        // 1024-element array. Example: 3000 frames keep indices 0..511 and 2488..2999, dropping
        // the middle 1976.
        if (elements.size <= 1024) {
            return elements
        }
        // Keep the first and the last 512 frames
        val trimmedElements = arrayOfNulls<StackTraceElement?>(1024)
        System.arraycopy(elements, 0, trimmedElements, 0, 512)
        // The source start is size minus 512, so the tail copy always fills slots 512..1023 and
        // the result holds no null entries.
        System.arraycopy(
            elements,
            elements.size - 512,
            trimmedElements,
            512,
            512
        )
        return trimmedElements as Array<StackTraceElement>
    }

    /**
     * Fails at once rather than falling back to a default visibility; the descriptor's toString
     * text goes into the message.
     */
    override fun reportCannotInferVisibility(descriptor: DescriptorNode) {
        throw IllegalStateException(
            "Cannot infer visibility for $descriptor"
        )
    }

    /**
     * source must be a ParcelFileDescriptor; any other type throws ClassCastException before the
     * retriever is touched.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun clearMemory() {
    }

    /**
     * Kinds 21, 23, 24 and 25 always throw, 22 reads its value from zzoj, and every other kind,
     * including the shared SOURCE_* instances, gets a fresh zzpg and calls its zzb.
     */
    override fun supply(): Any {
        when (this.kind) {
            // Settings 21, 23, 24 and 25 have no accessor in this measurement library version.
            21, 23, 24, 25 -> throw IllegalStateException("Measurement setting $kind is not available")
            22 -> return zzoj.zzu()
            else -> {
                return zzpg().zzb()
            }
        }
    }

    /**
     * resource must be AutoCloseable; an exception from close propagates to the caller, and Unit
     * is returned on success.
     */
    override fun call(resource: Any): Any {
        (resource as AutoCloseable).close()
        return Unit
    }

    /**
     * Looks up the Executor registered under the Lightweight qualifier and adapts it into a
     * coroutine dispatcher, so coroutines dispatched on it run on that executor's threads.
     */
    override fun create(container: ComponentCreator.Container): Any {
        val executor = container.get(
            Qualified.qualified(
                Lightweight::class.java,
                Executor::class.java
            )
        )
        return (executor as Executor).asCoroutineDispatcher()
    }

    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Same allocation as getBitmap; nothing is reused, so a dirty request costs the same as a
     * clean one.
     */
    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Throws with the class name and the list's toString; nothing is collected or retried.
     */
    override fun reportIncompleteHierarchy(
        classNode: ClassNode,
        unresolvedClasses: ArrayList<*>
    ) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + classNode.name + ", unresolved classes " + unresolvedClasses
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Collects the lowercased texts of a view, walking into child views.
     * Edit fields give no text.
     */
    fun collectViewTexts(view: View): ArrayList<String>? {
        // Once CrashGuard flags this instance, null is returned without walking the view tree.
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            // EditText extends TextView, so it must be checked first or typed input would be
            // collected.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                // Only texts of 1 to 99 characters count; a TextView outside that range yields an
                // empty list.
                if (text.length > 0 && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                    return texts
                }
            } else {
                // Any view that is not a TextView is walked through getChildViews, and each
                // child's texts are appended in child order, depth first.
                for (child in ViewHierarchyUtil.getChildViews(view)) {
                    texts.addAll(collectViewTexts(child)!!)
                }
            }
            return texts
        } catch (t: Throwable) {
            // Any throwable is reported to CrashGuard against this instance and makes the whole
            // result null, discarding texts gathered so far.
            CrashGuard.handleThrowable(this, t)
            return null
        }
    }

    /**
     * Both arguments are ignored; the instance always gets kind 14.
     */
    constructor(billingHolder: BillingHolder, module: AppComponent) : this(14)

    companion object {
        // Shared instances with kinds 0, 5, 4, 1 and 2; none of these kinds has a case in toString
        // or supply, so they differ only by identity, such as SOURCE_DEFAULT serving as a
        // CrashGuard key in matchesAnyKey.
        @JvmField
        val SOURCE_DEFAULT = HelperStrategy(0)

        @JvmField
        val SOURCE_FIVE = HelperStrategy(5)

        @JvmField
        val SOURCE_FOUR = HelperStrategy(4)

        @JvmField
        val SOURCE_ONE = HelperStrategy(1)

        @JvmField
        val SOURCE_TWO = HelperStrategy(2)

        @JvmStatic
        fun buildPlayStoreDialog(
            context: Context,
            message: String,
            positiveListener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?,
            negativeText: String?,
            playStoreListener: PlayStoreClickListener,
            neutralText: String?
        ): AppDialog? {
            // The store button is the neutral one: playStoreListener goes in as the neutral
            // listener with neutralText as its label, while the positive button gets the fixed
            // text. autoDismiss is false here.
            return buildDialog(
                context,
                message,
                positiveListener,
                "Go to Google Play Store",
                negativeListener,
                negativeText,
                playStoreListener,
                neutralText,
                false,
                2000L,
                null
            )
        }

        @JvmStatic
        fun showLoadingDialog(context: Context): Boolean {
            // Any progress dialog is dismissed before the check, and the dismissal broadcast fires
            // even when no loading dialog follows.
            dismissProgressDialog(context)
            if (DialogHolder.loadingDialog == null) {
                val activity = PrefsUtils.findActivity(context)
                // true means runnable 5 was posted to the UI thread; false means a loading dialog
                // is already held or no live activity was found.
                if (activity != null && !activity.isFinishing) {
                    activity.runOnUiThread(ActivityDialogRunnable(activity, 5))
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun fetchStoreData(homeActivity: HomeActivity) {
            val activity = PrefsUtils.findActivity(homeActivity)
            // Posts runnable 2 only when no progress dialog is held and the activity is live; in
            // every other case, including a null or finishing activity, it only logs a skip.
            if (DialogHolder.progressDialog == null && activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(ActivityDialogRunnable(activity, 2))
                return
            }
            val progress = DialogHolder.progressDialog
            Log.w("yr1", "SKIPPED: Fetching Store Data....")
        }

        @JvmStatic
        fun objectType(internalName: String): ObjectDescriptorType {
            return ObjectDescriptorType(internalName)
        }

        @JvmStatic
        fun dismissProgressDialog(context: Context) {
            // Clears the holder even when the dialog was hidden or null, so later checks for
            // progressDialog being null succeed.
            val dialog = DialogHolder.progressDialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            DialogHolder.progressDialog = null
            val broadcaster = LocalBroadcastManager.getInstance(context)
            // The receivers run right away, before this returns.
            broadcaster.sendBroadcastSync(Intent("ProgressDialogDismissed"))
        }

        /**
         * Collect candidate identifiers for a view.
         *
         * Includes:
         * - component class name
         * - View tag
         * - Content description
         * - XML resource entry name (ex: R.id.textPassword -> "textPassword")
         */
        @JvmStatic
        fun collectViewHints(view: View): ArrayList<String>? {
            // While CrashGuard flags the class, or after any caught throwable, the result is null.
            if (!CrashGuard.isCrashing(HelperStrategy::class.java)) {

                try {
                    val hints = ArrayList<String>()

                    // class name
                    hints.add(ViewHierarchyUtil.getClassName(view))

                    // tag
                    val tag = view.getTag()
                    if (tag != null) {
                        hints.add(tag.toString())
                    }

                    // content description
                    val desc = view.getContentDescription()
                    if (desc != null) {
                        hints.add(desc.toString())
                    }

                    // XML id name (resource entry)
                    try {
                        // Only the resource lookup is guarded here; a NotFoundException skips the
                        // id name but keeps the class name, tag and description.
                        val id = view.getId()
                        if (id != View.NO_ID) {
                            val entry = view.getResources().getResourceName(id)
                            // entry is like: "com.app:id/textPassword"
                            // keep the part after / when the name splits in two
                            val parts = entry.split("/".toRegex())
                                .toTypedArray()
                            if (parts.size == 2) {
                                hints.add(parts[1])
                            }
                        }
                    } catch (ignored: Resources.NotFoundException) {
                    }

                    // normalize
                    val normalized = ArrayList<String>()
                    // Hints that are empty or over 100 characters are dropped and the rest are
                    // lowercased with the default locale, so an id name textPassword ends up as
                    // textpassword. Duplicates are kept.
                    for (s in hints) {
                        if (s.length in 1..100) {
                            normalized.add(s.lowercase(Locale.getDefault()))
                        }
                    }

                    return normalized
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(HelperStrategy::class.java, t)
                }
            }
            return null
        }

        @JvmStatic
        fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /** showServerError, under the name the register form's error handling calls. */
        @JvmStatic
        fun handleErrorCode(context: Context, statusCode: Int, showGeneralError: Boolean): Boolean =
            showServerError(context, statusCode, showGeneralError)

        @JvmStatic
        fun showServerError(
            context: Context,
            statusCode: Int,
            showGeneralError: Boolean
        ): Boolean {
            // The progress dialog is dismissed, and its broadcast sent, before any check, so even
            // a false result leaves no progress dialog held.
            dismissProgressDialog(context)
            val existing = DialogHolder.errorDialog
            // An error dialog already held blocks a second one and returns false.
            if (existing == null) {
                val activity = PrefsUtils.findActivity(context)
                if (activity == null || activity.isFinishing()) {
                    return false
                }
                // A 401 signs out a logged-in user and then posts runnable 1, whatever
                // showGeneralError says.
                if (statusCode == 401) {
                    if (PrefsUtils.getLoginUser(activity) != null) {
                        PrefsUtils.signOut(activity)
                    }
                    activity.runOnUiThread(ActivityDialogRunnable(activity, 1))
                    return true
                } else {
                    // Ref holders let the posted TitledDialogRunnable receive the title and
                    // message containers.
                    val title = Ref.ObjectRef<Any?>()
                    title.element = "Server Connectivity Issue"
                    val message = Ref.ObjectRef<Any?>()
                    // 503, 403 and 429 get their own text regardless of showGeneralError; other
                    // codes from 400 up get the general text, under the default title, only when
                    // showGeneralError is true. Example: 404 with false leaves message null and
                    // returns false, and 302 never shows anything.
                    if (statusCode == 503) {
                        title.element = "Server Unavailable"
                        message.element = activity.getString(R.string.message_503)
                    } else if (statusCode == 403 || statusCode == 429) {
                        title.element = "Please Wait"
                        message.element = activity.getString(R.string.message_403_429, statusCode)
                    } else if (showGeneralError && statusCode >= 400) {
                        message.element = activity.getString(
                            R.string.message_general_error_code,
                            statusCode
                        )
                    }
                    // A missing or blank message means no dialog is posted and the result is
                    // false.
                    if (message.element as CharSequence? != null && !StringUtils.isBlank(message.element as CharSequence?)) {
                        activity.runOnUiThread(TitledDialogRunnable(activity, title, message, 6))
                        return true
                    } else {
                        return false
                    }
                }
            } else {
                return false
            }
        }

        @JvmStatic
        fun matchesAnyKey(
            indicators: ArrayList<String>,
            keys: ArrayList<String>
        ): Boolean {
            // Returns true at the first indicator, in list order, that contains any key; empty
            // lists, a CrashGuard flag or a caught throwable give false.
            if (!CrashGuard.isCrashing(HelperStrategy::class.java)) {
                try {
                    for (s in indicators) {
                        val sourceDefault = SOURCE_DEFAULT
                        // Per-indicator failures are reported under SOURCE_DEFAULT and the loop
                        // moves on; once SOURCE_DEFAULT is flagged, every remaining indicator is
                        // skipped.
                        if (!CrashGuard.isCrashing(sourceDefault)) {
                            try {
                                for (key in keys) {
                                    if (StringUtils.contains(s, key, false)) return true
                                }
                            } catch (t: Throwable) {
                                CrashGuard.handleThrowable(sourceDefault, t)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    CrashGuard.handleThrowable(HelperStrategy::class.java, t)
                }
            }
            return false
        }

        @JvmStatic
        fun showMessage(context: Context, message: String) {
            // Funnels into the six-argument showDialog with no button texts and no negative
            // listener.
            showDialog(context, message, null, null, null, null)
        }

        @JvmStatic
        fun showDialog(context: Context, message: String, positiveListener: DialogInterface.OnClickListener?) {
            showDialog(context, message, positiveListener, null, null, null)
        }

        @JvmStatic
        fun showMessageWithListener(
            context: Context,
            message: String,
            listener: DialogInterface.OnClickListener?
        ) {
            showDialog(context, message, listener, null, null, null)
        }

        @JvmStatic
        fun showDialogOnUiThread(
            context: Context,
            message: String,
            positiveListener: DialogInterface.OnClickListener?,
            positiveText: String?,
            negativeListener: DialogInterface.OnClickListener?,
            negativeText: String?,
            autoDismiss: Boolean,
            dismissDelay: Long,
            taskRunner: Any?
        ) {
            // runOnUiThread runs the runnable at once when already on the UI thread and queues it
            // otherwise; with no live activity the message is only logged.
            val activity = PrefsUtils.findActivity(context)
            val isActive = activity != null && !activity.isFinishing()
            if (isActive) {
                activity!!.runOnUiThread(
                    ShowDialogRunnable(
                        context,
                        message,
                        positiveListener,
                        positiveText,
                        negativeListener,
                        negativeText,
                        autoDismiss,
                        dismissDelay,
                        taskRunner
                    )
                )
                return
            }
            val progress = DialogHolder.progressDialog
            Log.w("yr1", "SKIPPED: $message")
        }

        @JvmStatic
        fun showDialog(
            context: Context,
            message: String,
            positiveListener: DialogInterface.OnClickListener?,
            positiveText: String?,
            negativeListener: DialogInterface.OnClickListener?,
            negativeText: String?
        ) {
            // Always passes autoDismiss false with a 2000 ms delay and no task runner.
            showDialogOnUiThread(
                context,
                message,
                positiveListener,
                positiveText,
                negativeListener,
                negativeText,
                false,
                2000L,
                null
            )
        }

        @JvmStatic
        fun parseDescriptor(representation: String): DescriptorType {
            // The first character is matched against the first character of each PrimitiveKind
            // descriptor, and the first match wins before V, [ or objects are tried; an empty
            // string throws when its first character is read.
            val kotlinKind = PrimitiveKind.values().find { descriptorType ->
                descriptorType.descriptor().get(0) == representation[0]
            }
            return if (kotlinKind != null) {
                PrimitiveDescriptorType(kotlinKind)
            } else when (representation.get(0)) {
                'V' -> PrimitiveDescriptorType(null)

                '[' -> {
                    // Arrays recurse on the rest, so [[X becomes an array of an array of whatever
                    // X parses to.
                    val substring = representation.substring(1)
                    ArrayDescriptorType(parseDescriptor(substring))
                }

                else -> {
                    if (representation.get(0) == 'L' && representation.length > 0) {
                        representation[StringUtils.lastIndex(representation)].equals(';', false)
                    }
                    // Anything else is taken as an object type by dropping the first and last
                    // characters, so Ljava/lang/String; gives java/lang/String.
                    val substring = representation.substring(1, representation.length - 1)
                    ObjectDescriptorType(substring)
                }
            }
        }

        @JvmStatic
        fun descriptorToString(type: DescriptorType): String {
            val str: String

            // Inverse of parseDescriptor: an array of the object type java/lang/String becomes
            // [Ljava/lang/String; through one recursion, and a primitive with a null kind writes
            // V.
            if (type is ArrayDescriptorType) {
                str = "[" + descriptorToString(
                    type.elementType
                )
            } else {
                if (type is PrimitiveDescriptorType) {
                    str = type.primitive?.descriptor() ?: "V"
                } else if (type is ObjectDescriptorType) {
                    str = "L" + type.internalName + ';'
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            return str
        }

        @JvmStatic
        fun buildDialog(
            context: Context,
            message: String,
            positiveListener: DialogInterface.OnClickListener?,
            positiveText: String?,
            negativeListener: DialogInterface.OnClickListener?,
            negativeText: String?,
            neutralListener: DialogInterface.OnClickListener?,
            neutralText: String?,
            autoDismiss: Boolean,
            dismissDelay: Long,
            dismissCallback: Any?
        ): AppDialog? {
            // Off the main thread nothing is built and null is returned.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return null
            }
            val activity = PrefsUtils.findActivity(context)
            val dialogRef = Ref.ObjectRef<AlertDialog?>()
            if (activity != null) {
                // A finishing activity also yields null, since dialogRef is still empty.
                if (activity.isFinishing()) {
                    return dialogRef.element
                }
                // A blank positive text falls back to OK, but a negative text falls back to Cancel
                // only when empty, so a whitespace-only negative text stays as the label.
                val positiveLabel: String =
                    if (positiveText == null || StringUtils.isBlank(positiveText)) "OK" else positiveText

                val negativeLabel: String =
                    if (negativeText == null || (negativeText as CharSequence).isEmpty()) "Cancel" else negativeText

                val positiveClickListener: DialogInterface.OnClickListener =
                    if (positiveListener != null) positiveListener else DismissClickListener(0)

                // Positive only when both other listeners are null; positive and negative when
                // only the neutral listener is null; all three otherwise, which adds a
                // Cancel-labelled negative button with a null listener when only neutralListener
                // is given.
                if (negativeListener == null && neutralListener == null) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(message)
                    builder.setPositiveButton(positiveLabel, positiveClickListener)
                    // The dialog is created but not shown; showing it is left to the caller.
                    dialogRef.element = builder.create()
                } else if (neutralListener == null) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(message)
                    builder.setPositiveButton(positiveLabel, positiveClickListener)
                    builder.setNegativeButton(negativeLabel, negativeListener)
                    dialogRef.element = builder.create()
                } else {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(message)
                    builder.setPositiveButton(positiveLabel, positiveClickListener)
                    builder.setNegativeButton(negativeLabel, negativeListener)
                    builder.setNeutralButton(neutralText, neutralListener)
                    dialogRef.element = builder.create()
                }
                // With autoDismiss, DelayedDialogRunnable receives the holder and dismissCallback
                // and runs on the main looper after dismissDelay milliseconds.
                if (autoDismiss) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedDialogRunnable(
                            21,
                            dialogRef, dismissCallback
                        ), dismissDelay
                    )
                }
                val progress = DialogHolder.progressDialog
                return dialogRef.element
            }
            // No activity was found, so the holder is still empty and null is returned.
            return dialogRef.element
        }
    }
}
