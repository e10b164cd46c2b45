package unnamed;

/**
 * Reader view-model event: the page links were parsed into PageLinksParser.pages.
 */
public final class ClickAreasUpdatedEvent {
    /**
     * Carries no data, so one instance serves every post; listeners read PageLinksParser.pages.
     */
    public static final ClickAreasUpdatedEvent INSTANCE = new ClickAreasUpdatedEvent();

    private ClickAreasUpdatedEvent() {
    }

    @Override
    public String toString() {
        return "ClickAreasUpdated";
    }
}
