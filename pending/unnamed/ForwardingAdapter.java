/*
 * A plain AdapterBase whose constructor only passes the delegate to the base class.
 */
package unnamed;

public final class ForwardingAdapter extends AdapterBase {
    public ForwardingAdapter(AdapterDelegate delegate) {
        super(delegate);
    }
}
