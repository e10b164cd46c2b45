/*
 * Wraps a boolean in OptionBase and offers shared ON and OFF instances.
 */
package unnamed;

public final class BooleanOption extends OptionBase {

    public static final BooleanOption OFF = new BooleanOption(false);
    public static final BooleanOption ON = new BooleanOption(true);

    public BooleanOption(boolean value) {
        super(value);
    }

}
