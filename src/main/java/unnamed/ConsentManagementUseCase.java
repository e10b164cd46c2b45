package unnamed;

/**
 * What the app asks of consent management: whether analytics may run, and the consent state that
 * registration sends along.
 */
public interface ConsentManagementUseCase {
    boolean isConsentEnabled();

    boolean isAnalyticsGranted();
}
