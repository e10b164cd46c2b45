package unnamed

/**
 * A JVM type as written in a type descriptor: a primitive (null for void), an array of another
 * type, or an object type by its internal name.
 */
sealed class DescriptorType

/**
 * A null primitive stands for void, so readers of primitive must handle null.
 */
class PrimitiveDescriptorType(@JvmField val primitive: PrimitiveKind?) : DescriptorType() {
    override fun toString(): String = HelperStrategy.descriptorToString(this)
}

class ArrayDescriptorType(@JvmField val elementType: DescriptorType) : DescriptorType() {
    override fun toString(): String = HelperStrategy.descriptorToString(this)
}

class ObjectDescriptorType(@JvmField val internalName: String) : DescriptorType() {
    override fun toString(): String = HelperStrategy.descriptorToString(this)
}

/** The JVM primitive types with their one-letter descriptors. */
enum class PrimitiveKind(private val letter: String) {
    BOOLEAN("Z"),
    CHAR("C"),
    BYTE("B"),
    SHORT("S"),
    INT("I"),
    FLOAT("F"),
    LONG("J"),
    DOUBLE("D");

    /**
     * The letter is the whole descriptor, e.g. LONG gives "J" and BOOLEAN gives "Z".
     */
    fun descriptor(): String = letter
}
