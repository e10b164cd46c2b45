package unnamed;

/**
 * A named marker value that stands for a state (such as "no value yet") where any real value,
 * null included, could be stored.
 */
public final class StateSentinel {
    public final String symbol;
    public final int kind;

    public StateSentinel(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // The symbol "x" prints as "<x>", so a marker stands apart from a real string in logs.
        return "<" + this.symbol + ">";
    }
}
