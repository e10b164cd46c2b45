package unnamed;

/**
 * A key of an attribute set; keys are compared by identity, the name is for debugging.
 */
public final class AttributeKey {
    /**
     * The name is only used by toString; equals and hashCode stay identity-based.
     */
    public final String debugName;

    public AttributeKey(String debugName) {
        this.debugName = debugName;
    }

    @Override
    public String toString() {
        return debugName;
    }
}
