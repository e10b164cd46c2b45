package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A callback taking three arguments, whose meaning its implementation documents: a view holder
 * factory (inflater, parent, view type), a purchase state report, a series action.
 */
public interface PurchaseStateHandler extends Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third);
}
