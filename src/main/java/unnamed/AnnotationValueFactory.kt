package unnamed

/**
 * Names of classes as Kotlin writes them: nested classes joined with dots.
 */
object AnnotationValueFactory {
    @JvmStatic
    fun classIdOf(klass: Class<*>): QualifiedName {
        // For example, a.Outer$Inner becomes a.Outer.Inner; a '$' inside a simple name is replaced
        // too.
        return QualifiedName(klass.name.replace('$', '.'))
    }
}
