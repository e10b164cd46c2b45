package unnamed

import java.io.File
import java.util.function.Supplier

// The small types that ProviderFactory's kinds take or build; each one only carries what
// ProviderFactory uses.

/** Reads entries of a source with the given options. */
class EntryInteractor(@JvmField val source: Any?, @JvmField val options: Any?)

/** Creates the first of two alternative values. */
fun interface PrimaryFactory {
    fun create(): Any?
}

/** Creates the second of two alternative values. */
fun interface SecondaryFactory {
    fun create(): Any?
}

/** A data store handed out as it is. */
interface DataStoreSource

/** Supplies a value on demand. */
fun interface DataProvider {
    fun get(): Any?
}

/**
 * The file of a preferences data store. Only one data store may use a file at a time: the paths
 * in use are kept in activePaths, under lock.
 */
class PreferenceFileHolder(@JvmField val fileSupplier: Supplier<File>) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val activePaths = LinkedHashSet<String>()
    }
}
