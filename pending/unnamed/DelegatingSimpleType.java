/*
 * Base for types that forward to a delegate; a nullability change rebuilds from the delegate, and
 * an attribute change wraps this type.
 */
package unnamed;

public abstract class DelegatingSimpleType extends DelegatingTypeBase {
    public final ContentSource delegate;

    public DelegatingSimpleType(ContentSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ContentSource getDelegate() {
        return this.delegate;
    }

    @Override
    public final ContentSource withNullability(boolean nullable) {
        // Returns this when the requested nullability equals isDynamic(); otherwise it takes the
        // delegate's form and puts this type's attributes back on it.
        return nullable == isDynamic() ? this : this.delegate.withNullability(nullable).replaceAttributes(getAttributes());
    }

    @Override
    public final ContentSource replaceAttributes(TypeAttributes newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Attributes are compared by identity: the same object returns this, and any other object
        // wraps this in an AttributedType.
        return newAttributes != getAttributes() ? new AttributedType(this, newAttributes) : this;
    }
}
