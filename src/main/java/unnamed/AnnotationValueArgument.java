/*
 * Holds a nested annotation; getValue() wraps it in a new AnnotationHolder on each call, so two
 * calls return distinct objects.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** An annotation argument holding a nested annotation. */
public final class AnnotationValueArgument extends AnnotationArgument {
    public final Annotation value;

    public AnnotationValueArgument(MemberName name, Annotation value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return new AnnotationHolder(value);
    }
}
