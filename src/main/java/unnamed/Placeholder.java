package unnamed;

/**
 * A star projection (*) for a type parameter: any type within the parameter's first bound.
 */
public final class Placeholder extends Argument {
    public final RequestHandle typeParameter;

    public Placeholder(RequestHandle typeParameter) {
        // With no upper bound, a fallback type naming the parameter is used. Otherwise only the
        // first bound counts and any others are ignored.
        super(typeParameter.getUpperBounds().isEmpty()
                ? new FallbackType("No upper bound of " + typeParameter.getName())
                : typeParameter.getUpperBounds().get(0), ProjectionVariance.OUT_VARIANCE);
        this.typeParameter = typeParameter;
    }
}
