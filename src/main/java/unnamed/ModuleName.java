package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stores what reflection computes lazily, under one lock; debugText names it in messages.
 */
public final class ModuleName {
    public final String debugText;
    public final Object lock = new Object();

    public ModuleName(String debugText) {
        this.debugText = debugText;
    }

    /** A function that computes each argument's value once and then answers from memory. */
    public TypeFunction createMemoizedFunction(Function1 compute) {
        // Each call makes a new function with its own memory, all tied to this storage.
        return new TypeFunction(this, compute);
    }

    @Override
    public String toString() {
        // Example: debugText "types" prints as Storage(types).
        return "Storage(" + this.debugText + ")";
    }
}
