package unnamed;

/** Base of reflected Java elements (annotations and their arguments) read at run time. */
public abstract class AnnotationBase {
}
