package unnamed;

/**
 * Computes the projections that erased types become.
 */
public interface TypeRewriter {
    /** The check a type argument must pass to be kept. */
    TypeValidator getChecker();

    /** The type as an argument with the given variance. */
    Argument projectType(Descriptor type, ProjectionVariance variance);
}
