package unnamed;

import android.util.Log;

import java.util.TimerTask;

/**
 * Tracks whether the backend is reachable: state 0 unknown, 1 waiting for the first answer, 2
 * online, 3 offline. A DispatchRunnable (kind 2) marks it offline when no answer came in time.
 */
public final class ConnectionTimer {
    public TimerTask timerTask;
    public int state;
    public Runnable onChange;

    public void log(String message) {
        Log.d("OnlineStateTracker", message);
    }

    /**
     * onChange runs only on a real change. Setting the current state again does nothing.
     */
    public void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (onChange != null) {
                onChange.run();
            }
        }
    }
}
