package unnamed;

/** A scrolling view whose scroll state (0 idle, 1 dragging, 2 settling) can be set. */
public interface ScrollController {
    void setScrollState(int state);
}
