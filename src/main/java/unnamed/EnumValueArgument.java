/*
 * Wraps an enum constant as an annotation argument's value; entryName gives the constant's
 * declared name, which toString overrides do not affect.
 */
package unnamed;

/** An annotation argument holding an enum constant. */
public final class EnumValueArgument extends AnnotationArgument {
    public final Enum value;

    public EnumValueArgument(MemberName name, Enum value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public String entryName() {
        return value.name();
    }
}
