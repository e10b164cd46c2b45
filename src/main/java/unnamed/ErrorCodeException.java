/*
 * Checked exception carrying an integer code given at construction.
 */
package unnamed;

public final class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(final int errorCode) {
        this.code = errorCode;
    }
}
