package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The type used where a type could not be worked out; its message says why.
 */
public final class FallbackType extends SessionId {
    public final String message;

    public FallbackType(String message) {
        // The constructor has no declaration and no parameters, and there are no arguments, so
        // nothing resolves through this type.
        super(new ItemType.Constructor() {
            @Override
            public Classifier getDeclarationDescriptor() {
                return null;
            }

            @Override
            public List<RequestHandle> getParameters() {
                return Collections.emptyList();
            }
        }, Collections.emptyList());
        this.message = message;
    }

    @Override
    public String toString() {
        // The message shows in the type's text, for example [Error type: unresolved].
        return "[Error type: " + this.message + "]";
    }
}
