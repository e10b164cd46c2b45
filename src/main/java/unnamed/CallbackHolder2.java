package unnamed;

/**
 * A bound reference to a method of target: its arity, owner class, name and JVM descriptor.
 * Subclasses run the method when invoked.
 */
public abstract class CallbackHolder2 {
    public final int arity;
    public final Object target;
    public final Class ownerType;
    public final String name;
    public final String descriptor;
    public final int protoId;
    public final int flags;

    /**
     * The arguments are only stored; nothing checks that name and descriptor match a method of
     * ownerType.
     */
    protected CallbackHolder2(int arity, Object target, Class ownerType, String name, String descriptor, int protoId, int flags) {
        this.arity = arity;
        this.target = target;
        this.ownerType = ownerType;
        this.name = name;
        this.descriptor = descriptor;
        this.protoId = protoId;
        this.flags = flags;
    }

    @Override
    public String toString() {
        // Fixed text in which the name is the only detail shown.
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
