package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Display state of a row header: the tap on its join button, and the row owner that rebuilds the
 * rows when the header's text has changed.
 */
public final class HeaderState {
    public final Function0 onHeaderClick;
    public final Function0 owner;

    public HeaderState(Function0 onHeaderClick, Function0 owner) {
        this.onHeaderClick = onHeaderClick;
        this.owner = owner;
    }

    /**
     * The header's text changed: the rows are built again to show it.
     */
    public final void reset() {
        // Each call rebuilds all the rows, so call it only when the header's text has changed.
        owner.invoke();
    }
}
