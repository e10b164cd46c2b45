/*
 * Single-method callback through which a ResultEvent is handed over by dispatch.
 */
package unnamed;

public interface ResultReceiver2 {
    void dispatch(ResultEvent event);
}
