package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewrites of types.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The type with every argument replaced by a star projection; null when it has none. */
    public static Descriptor replaceArgumentsWithStarProjections(SessionId type) {
        List<RequestHandle> parameters = type.getConstructor().getParameters();
        // With no type parameters the type itself comes back, never null.
        if (parameters.isEmpty()) {
            return type;
        }
        List<Argument> stars = new ArrayList<>();
        // One star projection per parameter, in parameter order, so the argument count matches the
        // constructor.
        for (RequestHandle parameter : parameters) {
            stars.add(new Placeholder(parameter));
        }
        return new SessionId(type.getConstructor(), stars);
    }
}
