package unnamed;

/** An annotation argument holding a primitive, a string or a primitive array. */
public final class LiteralValueArgument extends AnnotationArgument {
    public final Object value;

    public LiteralValueArgument(MemberName name, Object value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        // Returned as stored, so a primitive array is the same instance the constructor got.
        return value;
    }
}
