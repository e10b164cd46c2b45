package unnamed;

/**
 * The user action an event mapping reacts to.
 */
public enum MappingEventType {
    CLICK,
    SELECTED,
    /**
     * A change in an input's text, unlike a tap or a list choice.
     */
    TEXT_CHANGED
}
