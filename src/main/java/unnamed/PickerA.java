package unnamed;

/**
 * Gives every call the same result.
 */
public final class PickerA extends Picker {
    public final Results result;

    public PickerA(Results result) {
        this.result = result;
    }

    @Override
    public Results pickSubchannel() {
        // The same instance is returned every time, however many calls pick.
        return this.result;
    }
}
