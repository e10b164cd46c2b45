/*
 * Provider type that also exposes the current DisplayState to callers.
 */
package unnamed;

public interface FormatProvider extends BaseProvider
{
	DisplayState getDisplayState();
}
