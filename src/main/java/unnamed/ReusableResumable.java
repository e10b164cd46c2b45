package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A suspended task that keeps the call object of its last suspension, so the next suspension can
 * claim and reuse it instead of creating a new one. The slot holds null, a call, the claimed
 * marker, or the Throwable of a cancellation.
 */
public class ReusableResumable implements Resumable {
    /**
     * Gives atomic compare-and-set on the call field without an extra object per instance. The
     * field must stay a volatile Object named call.
     */
    public static final AtomicReferenceFieldUpdater<ReusableResumable, Object> callUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ReusableResumable.class, Object.class, "call");
    public volatile Object call;
}
