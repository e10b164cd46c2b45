/*
 * Runnable that switches on mode: mode 0 deactivates the target, and every other mode refreshes
 * it.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final int mode;
    public final ControlTarget target;

    public RunnableTask(ControlTarget target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.setActive(false);
                return;
            default:
                target.refresh();
                return;
        }
    }
}
