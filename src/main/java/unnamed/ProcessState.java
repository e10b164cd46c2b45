/*
 * Four process states, each paired with a fixed int that a() returns.
 */
package unnamed;

public enum ProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);

    public final int num;

    ProcessState(int num) {  this.num = num; }
    public final int a() { return num; }
}
