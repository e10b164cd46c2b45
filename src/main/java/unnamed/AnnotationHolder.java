/*
 * Wraps one annotation instance and turns its elements into typed argument objects by reflection.
 * getAnnotationValues invokes each element accessor declared on the annotation's type with no
 * arguments. It sorts each value into an enum, nested annotation, object array, class or literal
 * argument named after the element. Equality and hashing rest on the identity of the wrapped
 * annotation, not on its element values.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationHolder extends AnnotationBase {

    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        super();
        Checks.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }

    public final ArrayList getAnnotationValues() {
        try {
            Annotation annotation = this.annotation;
            Method[] declaredMethods = kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(annotation)).getDeclaredMethods();
            Checks.checkNotNullExpressionValue(declaredMethods, "getDeclaredMethods(...)");
            // One entry per declared element, in the order getDeclaredMethods returns them, which
            // reflection does not specify.
            ArrayList values = new ArrayList(declaredMethods.length);
            int index = 0;
            int count = declaredMethods.length;

            while(index < count) {
                Method method = declaredMethods[index];
                Object[] noArgs = null;
                Object value = method.invoke(annotation, (Object[])noArgs);
                Checks.checkNotNullExpressionValue(value, "invoke(...)");
                MemberName name = MemberName.identifier(method.getName());
                Class valueClass = value.getClass();
                List argumentKinds = AnnotationArguments.kinds;
                // The checks run in this order, with literal as the fallback; primitive arrays
                // such as int[] are not Object[] and so become literal arguments.
                values.add(Enum.class.isAssignableFrom(valueClass) ? new EnumValueArgument(name, (Enum) value)
                        : value instanceof Annotation ? new AnnotationValueArgument(name, (Annotation) value)
                        : value instanceof Object[] ? new ArrayValueArgument(name, (Object[]) value)
                        : value instanceof Class ? new ClassValueArgument(name, (Class) value) : new LiteralValueArgument(name, value));
                ++index;
            }

            return values;
        } catch (Throwable thrown) {
            // Any throwable from the loop, including the reflection exceptions from invoke, leaves
            // unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AnnotationHolder ) {
            Annotation otherAnnotation = ((AnnotationHolder) other).annotation;
            // Holders around equal but distinct annotation instances compare unequal;
            // identityHashCode below keeps hashCode consistent with this.
            return this.annotation == otherAnnotation;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode((Object)this.annotation);
    }

    @Override
    public final String toString() {
        return AnnotationHolder.class.getName() + ": " + this.annotation;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
