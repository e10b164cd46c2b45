/*
 * Supplies the SeriesListFragment given at construction; both branches of get return it, so kind
 * never changes the result.
 */
package unnamed;

import java.util.function.Supplier;

public final class ValueSupplier extends kotlin.jvm.internal.Lambda implements Supplier {
    public final SeriesListFragment value;
    public final int kind;

    public ValueSupplier(SeriesListFragment value, int kind) {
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
