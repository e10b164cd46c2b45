package unnamed

/**
 * A declared class: its name, whether it is an expect declaration, its supertypes and the scope
 * of its inner classes.
 */
interface ClassSymbol {
    fun getName(): String

    fun isExpect(): Boolean

    /** The declaration this one was copied or substituted from, or itself. */
    fun original(): ClassSymbol

    fun typeConstructor(): Supertypes

    fun getUnsubstitutedInnerClassesScope(): ClassifierScope

    /** The direct supertypes of a class. */
    interface Supertypes {
        /**
         * Direct supertypes only; walking the whole hierarchy means recursing over these.
         */
        fun supertypes(): Collection<ClassSymbol>
    }
}
