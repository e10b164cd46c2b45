/*
 * Mutable record of one fragment's lifecycle states and counters, filled either by a constructor
 * that starts both states at RESUMED or later by assignment.
 */
package unnamed;

public final class FragmentStateHolder {
    public int resumeCount;
    public int id;
    public boolean hidden;
    public BaseFragment owner;
    public LifecycleState currentState;
    public int pendingIndex;
    public int startCount;
    public int stopCount;
    public LifecycleState targetState;

    public FragmentStateHolder(final int id, final BaseFragment owner) {
        this.id = id;
        this.owner = owner;
        this.targetState = (this.currentState = LifecycleState.RESUMED);
        this.hidden = false;
    }

    /**
     * The third argument is never read; choosing this overload only makes the holder start hidden.
     */
    public FragmentStateHolder(final int id, final BaseFragment owner, final int marker) {
        this.id = id;
        this.owner = owner;
        this.targetState = (this.currentState = LifecycleState.RESUMED);
        this.hidden = true;
    }

    public FragmentStateHolder() {
    }
}
