package unnamed;

/** Moves items of a list while the user drags them, and keeps the order when the drag ends. */
public interface ReorderHandler {
    /**
     * Called for every step of a drag; onItemMoveFinished comes once, when the drag ends.
     */
    void onItemMove(int fromPosition, int toPosition);

    void onItemMoveFinished();
}
