package unnamed;

/** An annotation argument holding a class literal. */
public final class ClassValueArgument extends AnnotationArgument {
    public final Class value;

    public ClassValueArgument(MemberName name, Class value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        // Returns the Class object itself, not its name.
        return value;
    }
}
