/*
 * Supplies a fixed default size of 512 through a static method.
 */
package unnamed;

public abstract class BufferDefaults {
    public static int defaultSize() {
        return 512;
    }
}
