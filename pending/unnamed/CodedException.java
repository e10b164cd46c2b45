/*
 * Exception with an int code beside its message: the code is -1 when only a message is given, and
 * one constructor also chains another CodedException as cause.
 */
package unnamed;

public final class CodedException extends BaseException {
    public final int code;

    public CodedException(String message) {
        super(message);
        this.code = -1;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, String message, CodedException cause) {
        super(message, cause);
        this.code = code;
    }

    public CodedException(int code, String message, int unused) {
        super(message);
        this.code = code;
    }
}
