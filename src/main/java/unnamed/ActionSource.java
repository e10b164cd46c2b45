package unnamed;

/**
 * Where a message action came from.
 */
public enum ActionSource {
    /**
     * Declaration order sets the ordinals: IN_APP 0, PUSH 1, DEEP_LINK 2.
     */
    IN_APP,
    PUSH,
    DEEP_LINK
}
