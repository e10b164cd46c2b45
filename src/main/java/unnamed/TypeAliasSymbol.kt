package unnamed

/**
 * A declared type alias.
 */
interface TypeAliasSymbol {
    fun getName(): String
}
