/*
 * Enumerates message kinds, each with a fixed integer code that getValue returns, starting at 0
 * for UNKNOWN.
 */
package unnamed;

public enum MessageType implements ValueEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;
    @Override
    public final int getValue() {
        return value;
    }
    MessageType(int value) {
        this.value = value;
    }
}
