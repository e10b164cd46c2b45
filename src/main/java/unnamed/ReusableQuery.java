package unnamed;

import java.util.TreeMap;

/**
 * A query string with its argument values kept by 1-based position and type (1 null, 2 double,
 * 3 long, 4 string, 5 blob), ready to be bound to a statement. Instances are pooled by capacity.
 */
public final class ReusableQuery {
    public static final TreeMap<Integer, ReusableQuery> pool = new TreeMap<>();

    public final int capacity;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public String query;
    public int argCount;

    public ReusableQuery(int capacity) {
        this.capacity = capacity;
        // Arguments are 1-based, so slot 0 is never used and every array needs capacity + 1
        // entries. Capacity 3 gives arrays of length 4.
        int limit = capacity + 1;
        this.types = new int[limit];
        this.longs = new long[limit];
        this.doubles = new double[limit];
        this.strings = new String[limit];
        this.blobs = new byte[limit][];
    }
}
