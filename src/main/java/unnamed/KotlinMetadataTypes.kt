package unnamed

// The pieces of Kotlin class metadata that ClassDescriptor and LazyPackageProvider read: a class
// id, the kinds of classes, the flags packed into a class's metadata, and a class's serialized
// form.

/** A class named by its package and its relative name ("Outer.Inner"). */
class ClassId(@JvmField val packageName: String, @JvmField val relativeName: String) {

    fun toFqName(): SerializerHandle =
        SerializerHandle(if (packageName.isEmpty()) relativeName else "$packageName.$relativeName")

    companion object {
        /** Reads the class id at index from the resolver: "a/b/C.D" is package a.b, class C.D. */
        @JvmStatic
        fun of(nameResolver: NameResolver, index: Int): ClassId {
            val qualified = nameResolver.getQualifiedClassName(index)
            // No slash means the root package: "C" becomes package "" with class C.
            val slash = qualified.lastIndexOf('/')
            return if (slash < 0) ClassId("", qualified)
            else ClassId(qualified.substring(0, slash).replace('/', '.'), qualified.substring(slash + 1))
        }
    }
}

/** What kind of class a descriptor stands for, in metadata order. */
enum class ClassKind {
    /**
     * The order matters, because ProtoFlags.KindField uses it as an index into values().
     */
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT
}

/**
 * The serialized form of a class: the index of its name, its packed flags and its extensions (such
 * as its annotations), each stored under its extension.
 */
class ClassProto(
    @JvmField val fqName: Int,
    @JvmField val flags: Int,
    @JvmField val extensions: Map<Any?, Any?> = emptyMap(),
) {
    fun getExtension(extension: Any?): Any? = extensions[extension]
}

/** Flags packed into a class's metadata: the class kind (bits 6-8) and whether it is inner. */
object ProtoFlags {
    @JvmField
    val CLASS_KIND = KindField()

    @JvmField
    val IS_INNER = BooleanField(9)

    class KindField {
        // Three bits give 0-7, and 6 or 7 match no kind and give null. For example, flags 64 gives
        // 1, which is INTERFACE.
        fun get(flags: Int): ClassKind? = ClassKind.values().getOrNull((flags shr 6) and 7)
    }

    class BooleanField(private val bit: Int) {
        /**
         * For example, flags 512 has bit 9 set, so IS_INNER reads true.
         */
        fun get(flags: Int): Boolean = (flags shr bit) and 1 == 1
    }
}

/** Where lazily computed values of descriptors are kept. */
class StorageHandle {
    private val values = HashMap<Any, Any?>()

    @Synchronized
    fun compute(key: Any, producer: () -> Any?): Any? = values.getOrPut(key, producer)
}

/** What every deserialized declaration container has: its names, its type table and storage. */
abstract class ProtoContainer(
    @JvmField val nameResolver: NameResolver,
    @JvmField val typeTable: MultiDelegate,
    @JvmField val storage: StorageHandle,
) {
    abstract fun getDebugName(): SerializerHandle
}
