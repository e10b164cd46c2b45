package unnamed;

/**
 * One UI event of the consent screens (banner shown, preference center opened, a toggle changed,
 * a screen closed, ...), as handed to the consent part's event listener. eventType is the kind of
 * event; the other fields are filled by the sender as far as they apply.
 */
public final class UiEventData {
    /**
     * Decides which of the public fields below the sender fills in.
     */
    public final int eventType;
    /** How the event was raised; the consent screens always pass 1 (by the user interface). */
    public final int origin;
    /** Where the event was raised, e.g. "Banner - Back". */
    public String source;
    /** Id of the purpose group, vendor or SDK the event is about. */
    public String id;
    /** Id of the consent or legitimate-interest item that changed. */
    public String itemId;
    /** The vendor list ("iab", "google", "general") of a vendor event. */
    public String itemType;
    public String type;
    /** New state of a toggle: 1 on, 0 off. */
    public int status;
    public int value;
    public String interactionType;
    public String trackingEvent;
    /** The purpose group an event of a group's switch is about, and the switch's new state. */
    public String groupId;
    public int consentStatus;
    /** The label of the button that raised the event. */
    public String label;
    /** Why a consent screen was shown (banner and preference center events). */
    public com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason reason;

    /**
     * Only eventType and origin are set here; every other field stays null or 0 until the sender
     * fills it.
     */
    public UiEventData(int eventType, int origin) {
        this.eventType = eventType;
        this.origin = origin;
    }

    @Override
    public String toString() {
        // origin, type, value, trackingEvent, groupId, consentStatus, label and reason are left
        // out, so a logged event doesn't show them.
        return "UiEventData(eventType=" + eventType + ", source=" + source + ", id=" + id + ", itemId=" + itemId
                + ", itemType=" + itemType + ", status=" + status + ", interactionType=" + interactionType + ")";
    }
}
