/*
 * Represents a point in server time as seconds plus nanoseconds. Ordering, equality and hashing
 * all rest on these two fields, so two versions are equal exactly when both fields match.
 */
package unnamed;

/** A snapshot version: seconds and nanoseconds of the server time. Versions sort by time. */
public final class Version implements Comparable<Version> {
    public static final Version NONE = new Version(0L, 0);
    public final long seconds;
    public final int nanos;

    public Version(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(Version other) {
        int c = Long.compare(seconds, other.seconds);
        // Nanos only break ties: (5, 999) sorts before (6, 0).
        return c != 0 ? c : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the long's high and low halves into an int before adding nanos, so equal versions
        // hash alike.
        return (int) (seconds ^ (seconds >>> 32)) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Version(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
