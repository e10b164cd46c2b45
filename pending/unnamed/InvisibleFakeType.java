/*
 * Declares one shared ToggleOption named "invisible_fake", constructed with false.
 */
package unnamed;

public final class InvisibleFakeType extends ToggleOption {
	public static final InvisibleFakeType INVISIBLE_FAKE = new InvisibleFakeType("invisible_fake", false);
	
	public InvisibleFakeType(String name, boolean enabled) {
		super(name, enabled);
	}
}
