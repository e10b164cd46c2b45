/*
 * Renders an annotation with its members in map order, arrays by content.
 */
package unnamed

/**
 * Writes an annotation instance as "@fully.qualified.Name(member=value, ...)".
 */
class AnnotationToString(
    private val kind: Int,
    private val annotationClass: Class<*>,
    private val values: Map<*, *>
) : () -> String {
    override fun invoke(): String {
        // For values {value=[1, 2]} on a.B this gives "@a.B(value=[1, 2])".
        return values.entries.joinToString(", ", "@" + annotationClass.canonicalName + "(", ")") {
            it.key.toString() + "=" + AnnotationValues.text(it.value)
        }
    }
}
