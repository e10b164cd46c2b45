package unnamed;

/**
 * Carries the nullability enhancement of one type over to another. Types here carry no
 * enhancement, so the type stays as it is.
 */
public final class TypeMerger {
    private TypeMerger() {
    }

    public static Descriptor withEnhancement(Descriptor type, Descriptor origin) {
        // The same object comes back, so identity comparisons with type still hold.
        return type;
    }
}
