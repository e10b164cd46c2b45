package unnamed;

/** A row whose click hands its item to the row's action (ClickActionListener kind 1). */
public class ActionHolder {
    /**
     * Null until whoever builds the row assigns it; nothing here does.
     */
    public DatabaseTask dispatcher;
}
