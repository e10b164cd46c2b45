/*
 * An IOException whose message ends with the given status code, keeping the original IOException
 * as its cause.
 */
package unnamed;

import java.io.IOException;

public final class StatusCodeException extends IOException {
    private static final long serialVersionUID = 1L;

    public StatusCodeException(String message, int statusCode, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
