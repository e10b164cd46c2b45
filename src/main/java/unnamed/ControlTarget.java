package unnamed;

/** Something that can be switched off (setActive(false)) or refreshed. */
public interface ControlTarget {
    /**
     * false switches the target off. What true does is left to the implementation.
     */
    void setActive(boolean active);

    void refresh();
}
