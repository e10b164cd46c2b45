/*
 * A checked IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class ParseFailure extends IOException {

    private static final long serialVersionUID = -4338378848813561757L;

    public ParseFailure(String message) {
        super(message);
    }

}
