package unnamed;

/** One argument of a reflected annotation: the element name and its value. */
public abstract class AnnotationArgument extends AnnotationBase {
    public final MemberName name;

    protected AnnotationArgument(MemberName name) {
        this.name = name;
    }

    public abstract Object getValue();

    @Override
    public String toString() {
        // For example, a member count with value 3 prints as "count = 3".
        return name + " = " + getValue();
    }
}
