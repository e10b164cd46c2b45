package unnamed;

/**
 * Both branches of get return the same payload, so kind never changes the result.
 */
public final class ValueSupplier extends ValueBase implements Supplier {
    public final Payload value;
    public final int kind;

    public ValueSupplier(Payload value, int kind) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return value;
            }
            case 0: {
                return value;
            }
        }
    }
}
