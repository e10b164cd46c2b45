/*
 * Declares a component exposing its context and session plus finished, locked and running state.
 */
package unnamed;

public interface ControlSurface extends ContextOwner, ContextItem {

    @Override
    ContextValue getContext();

    SessionHandle getSession();

    boolean isFinished();

    boolean isLocked();

    boolean isRunning();
}
