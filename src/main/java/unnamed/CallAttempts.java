package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The attempts of one call at a point in time: the attempts still running and, once one was
 * committed, the winning attempt whose results reach the caller. Each change makes a new state.
 */
public final class CallAttempts {
    public final StreamState winningAttempt;
    public final Collection<StreamState> activeAttempts;

    public CallAttempts(StreamState winningAttempt, Collection<StreamState> activeAttempts) {
        this.winningAttempt = winningAttempt;
        // The collection is copied, then wrapped, so later changes to the passed collection never
        // reach this state.
        this.activeAttempts = Collections.unmodifiableList(new ArrayList<>(activeAttempts));
    }

    public CallAttempts withAdded(StreamState attempt) {
        ArrayList<StreamState> active = new ArrayList<>(this.activeAttempts);
        active.add(attempt);
        return new CallAttempts(this.winningAttempt, active);
    }

    /** The attempt is closed and no longer running. */
    public CallAttempts withClosed(StreamState attempt) {
        // The shared attempt is marked closed in place, so older states that hold it see it closed
        // too.
        attempt.closed = true;
        return withRemoved(attempt);
    }

    public CallAttempts withRemoved(StreamState attempt) {
        ArrayList<StreamState> active = new ArrayList<>(this.activeAttempts);
        // remove(Object) drops the first equal entry; an attempt that is not present leaves the
        // list as it was.
        active.remove(attempt);
        return new CallAttempts(this.winningAttempt, active);
    }

    /** A new attempt takes the place of a finished one. */
    public CallAttempts withReplaced(StreamState old, StreamState replacement) {
        ArrayList<StreamState> active = new ArrayList<>(this.activeAttempts);
        int index = active.indexOf(old);
        // The replacement takes the old attempt's slot so the order holds; if the old attempt is
        // not found, the replacement is appended.
        if (index >= 0) {
            active.set(index, replacement);
        } else {
            active.add(replacement);
        }
        return new CallAttempts(this.winningAttempt, active);
    }

    public CallAttempts withWinner(StreamState winner) {
        // Committing leaves only the winner running; every other attempt drops out of the list.
        return new CallAttempts(winner, Collections.singletonList(winner));
    }
}
