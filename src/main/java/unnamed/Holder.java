package unnamed;

/** Something that holds one value. */
public interface Holder {
    /**
     * The one value held; what it is depends on the holder.
     */
    Object getValue();
}
