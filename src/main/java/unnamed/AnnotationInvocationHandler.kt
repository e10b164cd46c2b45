package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls on an annotation instance built at run time: annotationType, toString,
 * hashCode and equals as the Annotation contract says, and each member from the given values.
 */
class AnnotationInvocationHandler(
    private val annotationClass: Class<*>,
    private val values: Map<*, *>,
    private val toStringValue: LazyValue,
    private val hashCodeValue: LazyValue,
    private val methods: List<*>
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        return when (method.name) {
            "annotationType" -> annotationClass
            "toString" -> toStringValue.value
            "hashCode" -> hashCodeValue.value
            "equals" -> if (args != null && args.size == 1) isEqual(args[0]) else values[method.name]
            else -> if (values.containsKey(method.name)) values[method.name]
                else throw IllegalStateException("Method is not supported: $method (args: ${args?.toList() ?: emptyList<Any?>()})")
        }
    }

    private fun isEqual(other: Any?): Boolean {
        // Anything that is not an Annotation, null included, is unequal.
        val annotation = other as? Annotation ?: return false
        if (annotation.annotationClass.java != annotationClass) {
            return false
        }
        // Every member of the other instance is read reflectively and compared, arrays by content.
        return methods.all {
            val member = it as Method
            AnnotationValues.equal(values[member.name], member.invoke(other))
        }
    }
}
