/*
 * Pairs a DocumentKey with an int mode, and shares two ModeHandler instances as constants.
 */
package unnamed;

public final class ModeSpec {
	public static final ModeHandler MODE_PRIMARY = new ModeHandler(7);
	public static final ModeHandler MODE_SECONDARY = new ModeHandler(8);
	public final DocumentKey source;
	public final int mode;

	public ModeSpec(DocumentKey documentKey, int mode) {
		this.source = documentKey;
		this.mode = mode;
	}
}
