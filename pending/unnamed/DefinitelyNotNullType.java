/*
 * Wraps a delegate type to mark it as not null, keeping a nullable flag beside it; it prints as
 * the delegate followed by " & Any".
 */
package unnamed;

public final class DefinitelyNotNullType extends DelegatingTypeBase implements NotNullTypeMarker, EventCallback {
    public final ContentSource delegate;
    public final boolean nullable;

    public DefinitelyNotNullType(ContentSource delegate, boolean nullable) {
        this.delegate = delegate;
        this.nullable = nullable;
    }

    @Override
    public final ContentSource getDelegate() {
        return this.delegate;
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }

    @Override
    public final DelegatingTypeBase replaceDelegate(ContentSource delegate) {
        // A new delegate is wrapped with the same nullable flag.
        return new DefinitelyNotNullType(delegate, this.nullable);
    }

    @Override
    public final ContentSource withNullability(boolean nullable) {
        // Asking for a nullable form drops the wrapper and returns the delegate's nullable form;
        // asking for non-null returns this, since it is already not null.
        if (nullable) {
            return getDelegate().withNullability(nullable);
        }
        return this;
    }

    @Override
    public final ContentSource replaceAttributes(TypeAttributes newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // The new attributes go onto the delegate, and the result is wrapped again with the same
        // nullable flag.
        return new DefinitelyNotNullType(getDelegate().replaceAttributes(newAttributes), this.nullable);
    }

    @Override
    public final String toString() {
        return this.delegate + " & Any";
    }

    @Override
    public final UnwrappedType refine(ItemType replacement) {
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        // The replacement is unwrapped first, then made not null with this type's nullable flag.
        return DialogHolder.makeNotNull(replacement.unwrap(), this.nullable);
    }

    @Override
    public final boolean isClassType() {
        return getDelegate().getConstructor().getDescriptor() instanceof RequestHandle;
    }
}
