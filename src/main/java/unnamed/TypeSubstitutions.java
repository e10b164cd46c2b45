package unnamed;

import java.util.List;

/**
 * Builds types from other types.
 */
public final class TypeSubstitutions {
    private TypeSubstitutions() {
    }

    /** The type with new arguments; annotations and flags are kept as they are. */
    public static SessionId replaceArguments(SessionId type, List arguments, Object annotations, int flags) {
        // The cast is unchecked; a list holding something other than Argument fails later, when an
        // element is used.
        @SuppressWarnings("unchecked")
        List<Argument> newArguments = (List<Argument>) arguments;
        // With no arguments before or after, the same type comes back and nothing is allocated.
        if (newArguments.isEmpty() && type.getArguments().isEmpty()) {
            return type;
        }
        return new SessionId(type.getConstructor(), newArguments);
    }
}
