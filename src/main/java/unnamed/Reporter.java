package unnamed;

/** Reports a current value (a configuration flag). */
public interface Reporter {
    /**
     * Read at the time of the call and typed only as Object.
     */
    Object getValue();
}
