/*
 * Adapts a Task2 into a ScheduledItem built from a millisecond delay; run delegates to the task,
 * and toString appends the task's text to the base string.
 */
package unnamed;

public final class DelayedTask extends ScheduledItem {
    public final Task2 task;

    public DelayedTask(long millisecondsToGo, Task2 task2) {
        super(millisecondsToGo);
        this.task = task2;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
