package unnamed;

/** A step run with an open database (or a row) that returns a result. */
public interface DatabaseFunction {
    /**
     * The input's type depends on the caller: an open database or a row.
     */
    Object apply(Object input);
}
