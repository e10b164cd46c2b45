package unnamed;

/**
 * How a series list shows its empty state: whether it shows it, its title and message, which of
 * its buttons show, and the list context it is for.
 */
public final class ItemRecord {
    public final boolean showNoContent;
    public final String noContentTitle;
    public final String noContentMessage;
    public final boolean showNoContentButton;
    public final boolean showLoginButton;
    public final String listContext;

    /**
     * The flags are stored independently: button flags are kept as given even when showNoContent
     * is false. Nothing here checks the title or message for null.
     */
    public ItemRecord(boolean showNoContent, String noContentTitle, String noContentMessage,
                      boolean showNoContentButton, boolean showLoginButton, String listContext) {
        this.showNoContent = showNoContent;
        this.noContentTitle = noContentTitle;
        this.noContentMessage = noContentMessage;
        this.showNoContentButton = showNoContentButton;
        this.showLoginButton = showLoginButton;
        this.listContext = listContext;
    }
}
