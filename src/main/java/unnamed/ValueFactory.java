package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the input state of a home row whose content is looked up from it: kind 5 the series ids
 * to recommend, kind 6 the featured series id. Both start empty.
 */
public final class ValueFactory implements Function0<StateValue<Object>> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public StateValue<Object> invoke() {
        // A new empty state on each call, so no two rows share one.
        return new StateValue<Object>();
    }
}
