/*
 * Mutable holder pairing a count with a long lastUpdated value, both starting at zero.
 */
package unnamed;

public final class Counter {
    public int count = 0;
    public long lastUpdated = 0L;
}
