/*
 * Holds an HTTP status line, headers and raw body exactly as passed in, and checks the status for
 * success.
 */
package unnamed;

import java.util.Map;

/**
 * The answer to an HTTP request: status, headers and body.
 */
public final class HttpResponse {
    public final int code;
    public final String message;
    public final Map<String, String> headers;
    public final byte[] body;

    public HttpResponse(int code, String message, Map<String, String> headers, byte[] body) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Only 2xx codes succeed: 200 and 299 return true, while 199, 300 and 304 return false.
     */
    public boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }
}
