package unnamed;

/**
 * What a link tap goes to first (BetterLinkMovementMethod.listener): the screen whose links these
 * are (target) and kind, 21 for the log-in screen, 12 for the register activity and any other for
 * the register screen.
 */
public class ComponentFactory2 {
    public final Object target;
    public final int kind;

    public ComponentFactory2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
