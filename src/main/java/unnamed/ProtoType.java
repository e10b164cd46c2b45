package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An annotation as Kotlin metadata writes it: the annotation class (an index into the name
 * table) and its argument values.
 */
public final class ProtoType {
    public final int id;
    public final List<Object> arguments;

    public ProtoType(int id, List<Object> arguments) {
        this.id = id;
        // A null argument list becomes an empty one, so arguments is never null.
        this.arguments = arguments == null ? Collections.emptyList() : arguments;
    }
}
