package unnamed;

import java.util.List;

/**
 * The event mappings that apply to one screen.
 */
public final class EventActions {
    /**
     * Held as given, not copied, so later changes to the list show here.
     */
    public final List<EventMapping> mappings;

    public EventActions(List<EventMapping> mappings) {
        this.mappings = mappings;
    }
}
