/*
 * An exception that carries only a message, passed to MessageException2.
 */
package unnamed;

public final class ValidationException extends MessageException2 {
	public ValidationException(String str) {
		super(str);
	}
}
