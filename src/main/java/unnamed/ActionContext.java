package unnamed;

/**
 * The in-app message an action was taken in: its message id and campaign.
 */
public final class ActionContext {
    public final String messageId;
    public final String campaignId;

    /**
     * Stored as given; neither id is checked for null or empty.
     */
    public ActionContext(String messageId, String campaignId) {
        this.messageId = messageId;
        this.campaignId = campaignId;
    }
}
