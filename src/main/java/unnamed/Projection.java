package unnamed;

/** The variance of a type argument, with its wire number: 0 IN, 1 OUT, 2 INV, 3 STAR. */
public enum Projection {
    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    public final int number;

    Projection(int number) {
        this.number = number;
    }

    public static Projection forNumber(int number) {
        for (Projection projection : values()) {
            if (projection.number == number) {
                return projection;
            }
        }
        // A number outside 0..3 gives null rather than an exception.
        return null;
    }
}
