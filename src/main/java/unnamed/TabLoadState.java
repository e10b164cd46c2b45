package unnamed;

/**
 * The state of a series page tab when its title is drawn; the first two show the sort arrow.
 */
public enum TabLoadState {
    SELECTED,
    RESELECTED,
    /**
     * The one state whose tab title is drawn without the sort arrow.
     */
    UNSELECTED
}
