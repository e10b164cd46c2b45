package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Two roles. As a table observer it holds the table ids it watches (keys), their names (values),
 * the set reported when its only table changes (defaults) and the callback to call. As a function
 * picked by kind, it computes a value from its target: kind 2 hands back the target itself (a
 * component factory), kind 19 looks a dotted name up in the target's map of states, falling back
 * to the nearest enclosing name that has one.
 */
public final class Listener implements Function1, ComponentMapper {
    public final Object target;
    public final int kind;
    public final int[] keys;
    public final String[] values;
    public final Set defaults;
    public final Function1 callback;

    public Listener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.keys = new int[0];
        this.values = new String[0];
        this.defaults = Collections.EMPTY_SET;
        this.callback = null;
    }

    public Listener(int[] keys, String[] values, Function1 callback) {
        this.target = null;
        this.kind = -1;
        this.keys = keys;
        this.values = values;
        // Only a one-table observer gets a defaults set, holding its one name. Values {"a"} give
        // {"a"}; {"a","b"} give an empty set.
        this.defaults = values.length == 1 ? Collections.singleton(values[0]) : Collections.EMPTY_SET;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 19: {
                // The target must be a DatabaseFactory whose primary is a Map, or the casts throw
                // ClassCastException.
                Map states = (Map) ((DatabaseFactory) target).primary;
                // A null arg is looked up under the name "null".
                String name = String.valueOf(arg);
                while (true) {
                    if (states.containsKey(name)) {
                        return states.get(name);
                    }
                    // For "a.b.c" the lookup tries "a.b.c", then "a.b", then "a", and last the
                    // empty name. That last state, or null, is the fallback.
                    int dot = name.lastIndexOf('.');
                    if (dot < 0) {
                        return states.get("");
                    }
                    name = name.substring(0, dot);
                }
            }
            default:
                // Every other kind, kind 2 and the observer's -1 included, returns the target; for
                // an observer the target is null.
                return target;
        }
    }

    @Override
    public Object map(ComponentLookup container) {
        // Returns the target whatever the kind; container is not read.
        return target;
    }
}
