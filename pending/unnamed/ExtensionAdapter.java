/*
 * AdapterBase built on a given MessageSchema, with no members of its own.
 */
package unnamed;

public final class ExtensionAdapter extends AdapterBase {

    public ExtensionAdapter(MessageSchema schema) {
        super(schema);
    }
}
