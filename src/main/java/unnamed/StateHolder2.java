package unnamed;

/**
 * Holds two flags and two indexes with no behaviour.
 */
public final class  StateHolder2 {

    public boolean enabled;
    public boolean visible;

    public int primaryIndex;
    public int secondaryIndex;
}
