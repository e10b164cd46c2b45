package unnamed;

/**
 * A type argument: a type with its variance.
 */
public class Argument {
    public final ItemType type;
    /**
     * The variance is kept alongside the type, and getType leaves it out.
     */
    public final ProjectionVariance variance;

    public Argument(ItemType type, ProjectionVariance variance) {
        this.type = type;
        this.variance = variance;
    }

    public ItemType getType() {
        return this.type;
    }
}
