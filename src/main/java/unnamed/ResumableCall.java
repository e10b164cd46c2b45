package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * One suspension of a task: decision says whether it was resumed or suspended first (536870911
 * while undecided), state is ActiveMarker.value while waiting and a CompletedState once resumed.
 * Mode 1 belongs to a task that cannot reuse it, mode 2 to a reusable task.
 */
public final class ResumableCall {
    /**
     * The updaters find the fields by name. Renaming decision or state, or dropping volatile,
     * makes this class fail to initialise.
     */
    public static final AtomicIntegerFieldUpdater<ResumableCall> decisionUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ResumableCall.class, "decision");
    public static final AtomicReferenceFieldUpdater<ResumableCall, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ResumableCall.class, Object.class, "state");

    public final int mode;
    public final Resumable owner;
    /**
     * Keeps this value until the first of resume and suspend decides.
     */
    public volatile int decision = 536870911;
    public volatile Object state = ActiveMarker.value;
    public volatile boolean detached;

    public ResumableCall(int mode, Resumable owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /** Lets go of the task, so a result that still arrives is dropped. */
    public void detach() {
        // volatile, so the thread delivering a result sees the detach without a lock.
        this.detached = true;
    }
}
