package unnamed;

/**
 * Adds no members to BaseEvent; only the type itself marks the event.
 */
public interface ScopedEvent extends BaseEvent {
}
