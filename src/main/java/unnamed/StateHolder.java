package unnamed;

/** The item a list row shows (its data), as the row's listeners receive it. */
public final class StateHolder {
    public final Object data;

    public StateHolder(Object data) {
        // Keeps whatever it is given, null included, for the row's listeners.
        this.data = data;
    }
}
