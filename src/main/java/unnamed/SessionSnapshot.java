package unnamed;

/**
 * What a reporting session's update hands on to FusedSuspendTask kind 1, which only logs it; it
 * carries nothing the app reads.
 */
public final class SessionSnapshot {
}
