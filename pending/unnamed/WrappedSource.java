/*
 * SchemaWrapper subclass that only passes its MessageSchema to the parent constructor.
 */
package unnamed;

public final class WrappedSource extends SchemaWrapper {
    public WrappedSource(MessageSchema messageSchema) {
        super(messageSchema);
    }
}
