package unnamed;

/** The status of a config message, with its wire number. */
public enum ConfigStatus {
    NONE(0),
    ACTIVE(1),
    DISABLED(2);

    public final int number;

    ConfigStatus(int number) {
        this.number = number;
    }

    /**
     * This returns null for a number with no status, and Config's parser then keeps the value as
     * an unknown field.
     */
    public static ConfigStatus forNumber(int number) {
        for (ConfigStatus status : values()) {
            if (status.number == number) {
                return status;
            }
        }
        return null;
    }
}
