package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The current measurement session: it ends after a timeout in the background or when the app
 * asks, and records its end time.
 */
public final class SessionTracker {
    public long sessionEndMillis;
    public boolean sessionEnded;
    private Timer timer;

    /** Ends the session after timeoutMillis unless cancelled. */
    public final synchronized void scheduleEnd(long timeoutMillis) {
        // The old timer is cancelled first, so only the latest schedule can end the session.
        cancelTimer();
        // A daemon thread, so a pending timeout does not keep the process alive.
        timer = new Timer("session-timeout", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                endSession(false, true, System.currentTimeMillis());
            }
        }, timeoutMillis);
    }

    public final synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Ends the session at timeMillis; forced ends even an already ended session again. */
    public final synchronized void endSession(boolean forced, boolean fromTimeout, long timeMillis) {
        // Without forced, an ended session keeps its first end time.
        if (sessionEnded && !forced) {
            return;
        }
        sessionEnded = true;
        sessionEndMillis = timeMillis;
    }
}
