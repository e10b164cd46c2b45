package unnamed;

import java.util.List;

/**
 * Ties a view, found by its path from the screen's root, to the app event that a user action on
 * it logs.
 */
public final class EventMapping {
    public final String eventName;
    public final MappingMethod method;
    public final MappingEventType type;
    public final String appVersion;
    /**
     * Ordered from the screen's root down to the view.
     */
    public final List<PathElement> path;
    public final List<ParameterElement> parameters;
    public final String componentId;
    public final String pathType;
    public final String activityName;

    /**
     * The lists are stored as given, not copied, and nothing here checks any argument for null.
     */
    public EventMapping(String eventName, MappingMethod method, MappingEventType type, String appVersion,
                        List<PathElement> path, List<ParameterElement> parameters, String componentId,
                        String pathType, String activityName) {
        this.eventName = eventName;
        this.method = method;
        this.type = type;
        this.appVersion = appVersion;
        this.path = path;
        this.parameters = parameters;
        this.componentId = componentId;
        this.pathType = pathType;
        this.activityName = activityName;
    }
}
