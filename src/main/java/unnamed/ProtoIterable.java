package unnamed;

/**
 * A proto message whose extension fields are written in field number order.
 */
public final class ProtoIterable {
    /**
     * Holds the extension values; their field numbers set the write order.
     */
    public final FieldSet fieldSet;

    public ProtoIterable(FieldSet fieldSet) {
        this.fieldSet = fieldSet;
    }
}
