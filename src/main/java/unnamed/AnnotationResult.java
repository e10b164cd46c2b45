package unnamed;

import java.util.Map;

/**
 * A deserialized annotation: the annotation class and its arguments by parameter name.
 */
public final class AnnotationResult {
    /**
     * The annotation class is held by name, not as a loaded Class.
     */
    public final String annotationClass;
    public final Map<String, Object> arguments;

    public AnnotationResult(String annotationClass, Map<String, Object> arguments) {
        this.annotationClass = annotationClass;
        this.arguments = arguments;
    }
}
