/*
 * Renders types as strings; mode 0 renders a type argument, and any other mode renders a plain
 * type.
 */
package unnamed;

public final class TypeRenderer implements DatabaseTask {
    public final int mode;
    public final Renderer renderer;

    public TypeRenderer(Renderer renderer, int mode) {
        this.mode = mode;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TypeArgument argument = (TypeArgument) obj;
                Intrinsics.checkNotNullParameter(argument, "it");
                String str = "*";
                // A star projection prints "*". Otherwise the type is rendered, and unless its
                // projection is INVARIANT the projection kind's string form and a space are put in
                // front.
                if (!argument.isStarProjection()) {
                    ItemType type = argument.getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    str = this.renderer.renderType(type);
                    if (argument.getProjectionKind() != ProjectionVariance.INVARIANT) {
                        str = argument.getProjectionKind() + " " + str;
                    }
                }
                return str;
            default:
                // Any mode other than 0 expects an ItemType; any other object makes the cast fail.
                ItemType itemType = (ItemType) obj;
                Intrinsics.checkNotNull(itemType);
                return this.renderer.renderType(itemType);
        }
    }
}
