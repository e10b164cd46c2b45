package unnamed;

/** Receives the moves of an item dragged in a list (a SeriesOrderAdapter). */
public interface DragListener extends ReorderHandler {
}
