package unnamed;

/** The register activity's link listener (kind 12), its arguments in the activity's order. */
public final class LinkClickListener extends ComponentFactory2 {
    public LinkClickListener(int kind, Object target) {
        // The superclass takes target first and kind second, the reverse order of this
        // constructor.
        super(target, kind);
    }
}
