/*
 * Tracks timeouts in one static list sorted by deadline, headed by a sentinel node and guarded by
 * the class monitor. enter computes a deadline, inserts the instance and starts a daemon thread
 * the first time. exit unlinks the instance and returns true only when it was already gone, which
 * happens after takeNext dequeued it as expired. takeNext needs the class lock held for its waits
 * and returns an expired node, null to retry, or the head after an idle period. Each instance's
 * enter and exit calls must alternate.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class TimeoutWatchdog extends TimeoutBase {
	public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
	public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
	public static TimeoutWatchdog head;
	public boolean inQueue;
	public TimeoutWatchdog next;
	public long deadlineNanoTime;

	public static TimeoutWatchdog takeNext() throws InterruptedException {
		TimeoutWatchdog timeout = head;
		TimeoutWatchdog next = timeout.next;
		if (next == null) {
			long nanoTime = System.nanoTime();
			TimeoutWatchdog.class.wait(IDLE_TIMEOUT_MILLIS);
			// Returns null so the caller loops again if something was enqueued or the wait ended
			// early; the head is returned only after a full 60 s with the list still empty.
			return (head.next != null || System.nanoTime() - nanoTime < IDLE_TIMEOUT_NANOS) ? null : head;
		}
		long nanoTime2 = System.nanoTime();
		long waitNanos = next.deadlineNanoTime - nanoTime2;
		if (waitNanos > 0) {
			Class<TimeoutWatchdog> cls = TimeoutWatchdog.class;
			// Splits the wait into millis and leftover nanos, e.g. 2,500,000 ns waits 2 ms plus
			// 500,000 ns; null makes the caller re-check after waking.
			long waitMillis = waitNanos / 1000000;
			cls.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
			return null;
		}
		timeout.next = next.next;
		next.next = null;
		return next;
	}

	public final void enter() {
		if (this.inQueue) {
			throw new IllegalStateException("Unbalanced enter/exit");
		}
		long timeoutNanos = this.timeoutNanos;
		boolean hasDeadline = this.hasDeadline;
		// With neither a timeout nor a deadline, nothing is queued and inQueue stays false, so a
		// later exit returns false.
		if (timeoutNanos == 0 && !hasDeadline) {
			return;
		}
		this.inQueue = true;
		Class<TimeoutWatchdog> cls = TimeoutWatchdog.class;
		synchronized (cls) {
			if (head == null) {
				head = new TimeoutWatchdog();
				WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
				watchdogThread.setDaemon(true);
				watchdogThread.start();
			}
			long nanoTime = System.nanoTime();
			if (timeoutNanos != 0 && hasDeadline) {
				// With both set, the earlier wins: a 5 s timeout and a deadline 3 s away give now
				// + 3 s.
				this.deadlineNanoTime = Math.min(timeoutNanos, deadlineNanoTime() - nanoTime) + nanoTime;
			} else if (timeoutNanos != 0) {
				this.deadlineNanoTime = timeoutNanos + nanoTime;
			} else if (hasDeadline) {
				this.deadlineNanoTime = deadlineNanoTime();
			} else {
				throw new AssertionError();
			}
			long remainingNanos = this.deadlineNanoTime - nanoTime;
			TimeoutWatchdog timeout = head;
			while (true) {
				TimeoutWatchdog timeoutWatchdog = timeout.next;
				// Finds the first node whose deadline is later, comparing offsets from the same
				// nanoTime reading rather than raw values.
				if (timeoutWatchdog == null || remainingNanos < timeoutWatchdog.deadlineNanoTime - nanoTime) {
					break;
				}
				timeout = timeoutWatchdog;
			}
			this.next = timeout.next;
			timeout.next = this;
			// Notifies the waiting thread only when this node became the first, because only then
			// does its wait need to shorten.
			if (timeout == head) {
				cls.notify();
			}
		}
	}

	/**
	 * Throws the timeout exception only when the watchdog had already dequeued this instance and
	 * the flag is true.
	 */
	public final void throwIfReached(boolean throwOnTimeout) throws IOException {
		if (exit() && throwOnTimeout) {
			throw newTimeoutException(null);
		}
	}

	public final boolean exit() {
		if (!this.inQueue) {
			return false;
		}
		this.inQueue = false;
		synchronized (TimeoutWatchdog.class) {
			TimeoutWatchdog timeoutWatchdog = head;
			while (timeoutWatchdog != null) {
				TimeoutWatchdog timeoutWatchdog2 = timeoutWatchdog.next;
				if (timeoutWatchdog2 == this) {
					timeoutWatchdog.next = this.next;
					this.next = null;
					return false;
				}
				timeoutWatchdog = timeoutWatchdog2;
			}
			return true;
		}
	}

	public IOException newTimeoutException(IOException cause) {
		InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
		if (cause != null) {
			interruptedIOException.initCause(cause);
		}
		return interruptedIOException;
	}

	public void timedOut() {
	}
}
