package unnamed

/**
 * Checks on declarations.
 */
object SymbolChecks {
    /** True when the type is the class, or a copy of it. */
    @JvmStatic
    fun refersTo(type: ClassSymbol, cls: ClassSymbol): Boolean {
        // Originals are compared, so two copies of one class count as the same class.
        return type.original() == cls.original()
    }
}
