package unnamed;

/**
 * What the user did with a message, as tracked for it: pressing its delete button.
 */
public enum ActionType {
    /**
     * The only constant, so its ordinal is 0.
     */
    DELETE_BUTTON
}
