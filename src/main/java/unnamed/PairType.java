/*
 * Holds two SessionId bounds but answers constructor and argument queries from the first alone,
 * and unwraps to itself, so the second bound is only stored.
 */
package unnamed;

import java.util.List;

/**
 * A flexible type (from Java code): any type between its two bounds.
 */
public final class PairType extends ItemType implements Descriptor {
    public final SessionId first;
    public final SessionId second;

    public PairType(SessionId first, SessionId second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Constructor getConstructor() {
        return this.first.getConstructor();
    }

    @Override
    public List<Argument> getArguments() {
        return this.first.getArguments();
    }

    @Override
    public Descriptor unwrap() {
        // Already the unwrapped descriptor, so no further layer is peeled off.
        return this;
    }
}
