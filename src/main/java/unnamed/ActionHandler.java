/*
 * Concrete handler that passes its context straight to the base handler and adds nothing.
 */
package unnamed;

public final class ActionHandler extends BaseActionHandler {
    public ActionHandler(Object context) {
        super(context);
    }
}
