package unnamed

/**
 * A type alias that expands to a class (null when it expands to something else).
 */
class TypeAliasSymbolImpl(private val name: String, private val expanded: ClassSymbol?) : TypeAliasSymbol {
    override fun getName(): String = name

    fun classSymbol(): ClassSymbol? = expanded
}
