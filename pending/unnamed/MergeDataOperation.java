/*
 * Starts from the input's array when yd5.f accepts the input, or from a fresh yi.F() builder
 * otherwise. It then adds, through yi.z, each operand element that yd5.c does not find, and wraps
 * the builder in a new value.
 */
package unnamed;

import java.util.List;

/** Adds each element that the array value does not contain yet. */
public final class MergeDataOperation extends vi {
    public MergeDataOperation(j62 elements) {
        super(elements);
    }

    @Override
    public final nd5 d(nd5 arg) {
        wi arrayBuilder;
        if (yd5.f(arg)) {
            yi array = arg.K();
            aq1 builder = (aq1) array.n(5);
            if (!builder.a.equals(array)) {
                builder.l();
                aq1.m(builder.b, array);
            }

            arrayBuilder = (wi) builder;
        } else {
            arrayBuilder = yi.F();
        }

        for (nd5 element : (List<nd5>) this.a) {
            // The test runs against the growing builder, so a repeated operand element also meets
            // its earlier copy.
            if (!yd5.c(arrayBuilder, element)) {
                arrayBuilder.l();
                yi.z((yi) arrayBuilder.b, element);
            }
        }

        md5 result = nd5.W();
        result.n(arrayBuilder);
        return (nd5) result.h();
    }
}
