/*
 * Pairs a fragment tag with an operation type code; toString prints both, e.g. Operation {1}
 * {fragment = main}.
 */
package unnamed;

/** A fragment operation waiting for its animation. */
public final class PendingOperation {
    public final String fragmentTag;
    public final int type;

    public PendingOperation(String fragmentTag, int type) {
        this.fragmentTag = fragmentTag;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Operation {" + type + "} {fragment = " + fragmentTag + "}";
    }
}
