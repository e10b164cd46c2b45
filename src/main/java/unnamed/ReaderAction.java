package unnamed;

/**
 * What a tapped page link asks the reader to do: action is goToDetails, goToPage or goToBrowser and
 * args its argument (a manga id, a page number or a URL).
 */
public final class ReaderAction {
    /**
     * How args is read depends on action: a manga id, a page number or a URL.
     */
    public String action;
    public String args;

    /**
     * Leaves both fields null until they are set.
     */
    public ReaderAction() {
    }

    public ReaderAction(String action, String args) {
        this.action = action;
        this.args = args;
    }

    @Override
    public String toString() {
        return "ReaderAction(action=" + action + ", args=" + args + ")";
    }
}
