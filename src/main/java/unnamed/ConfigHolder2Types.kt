package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.material.chip.ChipGroup
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException

// The small types that ConfigHolder2 implements or takes; each one only carries what ConfigHolder2
// uses.

/** Where analytics breadcrumbs go. */
interface BreadcrumbSource {
    fun setCrashlyticsDelegate(handler: BreadcrumbHandler?)
}

/** Writes analytics events as breadcrumbs of the crash reporter. */
class BreadcrumbHandler(@JvmField val core: CrashCore)

/** Logs one analytics event. */
interface AnalyticsEventLogger {
    fun logEvent(params: Bundle)
}

/** Hears when the checked chips of a chip group change. */
interface ChipCheckedListener {
    fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<*>)
}

/** Hears when a series of a list is picked. */
interface SeriesListener {
    fun onSeriesSelected(series: PurchaseInfo, position: Int)
}

/** Tells the type of the values it handles. */
interface TypeHolder {
    fun getValueType(): Type
}

/** Hears when a font has been loaded. */
interface FontLoadCallback {
    fun onTypefaceChanged(typeface: Typeface)
}

/** Something that shows text in a font: it takes a loaded typeface and redraws with it. */
interface FontHolder {
    /** Keeps the typeface; true when it differs from the one shown. */
    fun applyTypeface(typeface: Typeface): Boolean
    fun refresh(animate: Boolean)
}

/** Reads big-endian values from a byte source. */
interface ByteReader {
    @Throws(EndOfStreamException::class)
    fun readUnsignedByte(): Short

    @Throws(EndOfStreamException::class)
    fun readUnsignedShort(): Int

    fun readBytes(bytes: ByteArray, maxLength: Int): Int
    fun skip(count: Long): Long
}

/** Thrown when a byte source ends before a value is complete. */
class EndOfStreamException : Exception("Unexpectedly reached end of a file")

/** A lock that can be taken and released. */
interface LockHandle {
    fun lock()
    fun unlock()
}

/** Gives a cipher for a transformation. */
interface CipherPolicy {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getCipher(transformation: String): Any
}

/** Creates a crypto engine for a transformation from a provider (the default one when null). */
fun interface CipherEngine {
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun create(transformation: String, provider: Provider?): Any
}

/** Builds a report. */
interface ReportSource {
    fun build(): ReportBuilder
}

/** Something items are provided as. */
interface ProvidedItem

/** The fixed item that index 5 provides. */
object FixedItem : ProvidedItem

/** Turns the result of an asynchronous source into a future. */
interface FutureConverter {
    fun convert(source: CompletionSource): Any
}

/** An asynchronous source: it runs its listeners once its result is there. */
interface CompletionSource {
    fun addListener(listener: Runnable)
    val result: Any?
}

/** A future that is completed with the result of its source. */
class CompletionFuture(@JvmField val source: CompletionSource) {
    @Volatile
    var isDone = false
        private set

    @Volatile
    var value: Any? = null
        private set

    /**
     * The value is set before isDone, and both are volatile, so a thread that sees isDone true
     * also sees the value.
     */
    fun completeFromSource() {
        value = source.result
        isDone = true
    }
}

/** A view whose menu callbacks can be read. */
interface MenuCallbackHost {
    fun getMenuBuilderCallback(): MenuBuilder.Callback?
    fun getOnMenuItemClickListener(): ActionMenuView.OnMenuItemClickListener?
}

/** The state of one panel (an options menu) of a window. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuBuilder? = null
}

/** A window with panels: its action bar flag, window, destroyed flag and panels. */
abstract class WindowDelegate(@JvmField val window: Window) {
    @JvmField var hasActionBar = false
    @JvmField var destroyed = false
    @JvmField var panels: Array<PanelState?>? = null

    abstract fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?)
    abstract fun closePanel(panel: PanelState, allMenusAreClosing: Boolean)
}

/** Tells its listener when it is ready. */
class EventSource(@JvmField val listener: ReadyListener)

/** Hears that something is ready. */
fun interface ReadyListener {
    fun onReady()
}

/** A client of a Google Play service. */
interface GmsClient {
    fun getRemoteService(accountAccessor: Any?, scopes: Set<Scope>)
    fun getScopes(): Set<Scope>
    fun getConnectionFailedListener(): GoogleApiClient.OnConnectionFailedListener?
}

/** A declaration as Kotlin reflection describes it. */
class DescriptorImpl : Descriptor

/** What declares a member. */
interface DeclarationOwner

/** A Kotlin type. */
interface KotlinType

/** The type parameters of a declaration. */
interface TypeParameterList

/** The visibility of a declaration. */
interface Visibility

/** The annotations of a declaration. */
interface Annotations

/** Where annotations are copied from. */
interface AnnotationSource

/** Builds a copy of a declaration with some parts changed. */
interface DescriptorBuilder {
    fun withOwner(owner: DeclarationOwner): DescriptorBuilder
    fun withType(type: KotlinType): DescriptorBuilder
    fun unwrap(): DescriptorBuilder
    fun withTypeParameters(typeParameters: TypeParameterList?): DescriptorBuilder
    fun withVariance(): DescriptorBuilder
    fun withNullability(): DescriptorBuilder
    fun withVisibility(visibility: Visibility): DescriptorBuilder
    fun withAnnotationsFrom(from: AnnotationSource?): DescriptorBuilder
    fun withName(name: MemberName): DescriptorBuilder
    fun withKind(kind: Int): DescriptorBuilder
    fun withFlags(): DescriptorBuilder
    fun withDefaultsApplied(): DescriptorBuilder
    fun withExtraAnnotations(additionalAnnotations: Annotations): DescriptorBuilder
    fun withItems(items: List<*>?): DescriptorBuilder
    fun withDefaults(): DescriptorBuilder
    fun withStrictness(): DescriptorBuilder
    fun buildDescriptor(): Descriptor
}

/** Settings of a config: three limits and two switches. */
class ConfigState(
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val third: Int,
    @JvmField val enabled: Boolean,
    @JvmField val strict: Boolean,
)

/** Gives message descriptions for message classes. */
interface InfoFactory {
    fun isSupported(messageType: Class<*>): Boolean
}

/** A registry of message descriptions; SHARED is the built-in one. */
class FactoryRegistry(@JvmField val kind: Int) : InfoFactory {
    /**
     * Only a registry of kind 1 supports any class. SHARED has kind 0, so it supports none.
     */
    override fun isSupported(messageType: Class<*>): Boolean = kind == 1

    companion object {
        @JvmField
        val SHARED = FactoryRegistry(0)
    }
}

/** Asks each of its factories in turn. */
class CompositeInfoFactory : InfoFactory {
    @JvmField
    var factories: Array<InfoFactory> = emptyArray()

    /**
     * This is false when there are no factories, and it stops at the first factory that supports
     * the class.
     */
    override fun isSupported(messageType: Class<*>): Boolean = factories.any { it.isSupported(messageType) }
}

/** A cache whose entries expire one minute after they were put. */
class TimedCache {
    /**
     * Each entry pairs its expiry deadline, in System.nanoTime units, with the value.
     */
    private val entries = HashMap<Any, Pair<Long, Any?>>()

    @Synchronized
    fun put(key: Any, value: Any?) {
        // Putting the same key again overwrites the entry and restarts its minute.
        entries[key] = System.nanoTime() + TimeUnit.MINUTES.toNanos(1) to value
    }

    @Synchronized
    fun get(key: Any): Any? {
        // An expired entry is only removed when it is read. An entry that is never read again
        // stays in the map.
        val entry = entries[key] ?: return null
        if (entry.first < System.nanoTime()) {
            entries.remove(key)
            return null
        }
        return entry.second
    }
}

/** Platform helpers for Android 7 (API 24) and later. */
class PlatformHelper

/** A buffer lent from ConfigHolder2's pool and given back after use. */
class ReusableBuffer {
    /**
     * Each buffer is 64 * 1024 = 65,536 bytes.
     */
    @JvmField
    val bytes = ByteArray(64 * 1024)
}

/** Where a keyset is kept: its context, keyset name, preference file and manager. */
class KeysetConfig(
    @JvmField val context: Any?,
    @JvmField val keysetName: Any?,
    @JvmField val prefFileName: Any?,
    @JvmField val manager: Any?,
)

/** A set of keys for encryption. */
class KeysetHandle(@JvmField val keys: List<Any>)
