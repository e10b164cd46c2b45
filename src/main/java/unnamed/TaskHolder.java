package unnamed;

/**
 * A stream state waiting to be reported to its controller.
 */
public final class TaskHolder {
    public final StreamState state;
    public final StreamController controller;

    public TaskHolder(StreamState state, StreamController controller) {
        this.state = state;
        this.controller = controller;
    }
}
