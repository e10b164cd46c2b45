/*
 * Stores a constructor and its argument list as given (the list is not copied) and returns both
 * through Descriptor's getters; unwrap returns the object itself, so there is nothing further to
 * unwrap.
 */
package unnamed;

import java.util.List;

/**
 * A simple type: one constructor with its arguments.
 */
public class SessionId extends ItemType implements Descriptor {
    public final Constructor constructor;
    public final List<Argument> arguments;

    public SessionId(Constructor constructor, List<Argument> arguments) {
        this.constructor = constructor;
        this.arguments = arguments;
    }

    @Override
    public Constructor getConstructor() {
        return this.constructor;
    }

    @Override
    public List<Argument> getArguments() {
        return this.arguments;
    }

    @Override
    public Descriptor unwrap() {
        return this;
    }
}
