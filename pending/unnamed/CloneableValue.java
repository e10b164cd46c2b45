/*
 * Builder over a lite message whose clone returns the result of copyBuilder and whose default
 * instance is the inherited defaultInstance.
 */
package unnamed;

public final class CloneableValue extends MessageBuilder implements DefaultInstanceProvider {

    public CloneableValue(LiteMessage source) {
        super(source);
    }

    @Override
    public final LiteMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
