/*
 * Two callbacks, one for an exception and one for a result, each returning a boolean.
 */
package unnamed;

public interface CallbackHandler {
    boolean handleException(Exception exception);

    boolean handleResult(Result result);
}
