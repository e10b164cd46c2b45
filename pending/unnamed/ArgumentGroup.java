/*
 * Holds a flag, a start index, an end index and a source object. It is built either from argument
 * items, with both indices at -1 and the flag false, or from shared state with explicit values.
 */
package unnamed;

public final class ArgumentGroup {
    public boolean flag;
    public final Object source;
    public int startIndex;
    public int endIndex;

    public ArgumentGroup(ArgumentItem... items) {
        this.startIndex = -1;
        this.endIndex = -1;
        this.flag = false;
        this.source = items;
    }

    public ArgumentGroup(boolean flag, int startIndex, int endIndex, SharedState source) {
        this.flag = flag;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.source = source;
    }
}
