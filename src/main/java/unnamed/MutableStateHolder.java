package unnamed;

/**
 * The state of a piece of background work: its cell holds inProgress until the work stores its
 * result (or the error that ended it).
 */
public final class MutableStateHolder {
    public static final Object inProgress = new StateSentinel("IN_PROGRESS", 0);
    public final StateCell state;

    public MutableStateHolder(StateCell state) {
        this.state = state;
    }
}
