/*
 * Annotation argument that carries an enum constant under a given argument name.
 */
package unnamed;

public final class EnumItem extends AnnotationArgument implements EnumArgument {
    public final Enum value;


    public EnumItem(ArgumentName name, Enum value) {
        super(name);
        this.value = value;
    }

}
