package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The process lifecycle: counts of started and resumed activities, whether pause and stop were
 * sent, and the registry the events go to.
 */
public final class LifecycleState {
    public final LifecycleRegistry registry;
    public int startedCount;
    public int resumedCount;
    /**
     * Both start true: with no activity started or resumed yet, the process counts as paused and
     * stopped.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public LifecycleState(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
