package unnamed

/**
 * A fully qualified class name with dots between packages and nested classes,
 * e.g. "kotlin.Metadata".
 */
data class QualifiedName(val name: String) {
    /**
     * Already fully qualified, so this returns itself.
     */
    fun asFqName(): QualifiedName = this

    override fun toString(): String = name
}
