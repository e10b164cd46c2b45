package unnamed;

/**
 * Identifies a subchannel by the server address it connects to and the attributes it was made
 * with.
 */
public final class SubchannelKey {
    public final Object address;
    public final AttributeSnapshot attributes;

    public SubchannelKey(Object address, AttributeSnapshot attributes) {
        this.address = address;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SubchannelKey)) {
            return false;
        }
        SubchannelKey key = (SubchannelKey) other;
        // Both fields must be non-null. Keys with equal address and attributes are equal, so map
        // lookups find the same subchannel.
        return address.equals(key.address) && attributes.equals(key.attributes);
    }

    @Override
    public int hashCode() {
        // Keys that are equal by both fields always get equal hashes.
        return 31 * address.hashCode() + attributes.hashCode();
    }
}
