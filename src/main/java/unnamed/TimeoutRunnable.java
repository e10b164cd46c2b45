/*
 * Applies timeMillis to the tracker as a Runnable: kind 0 stores it as the session timeout and
 * logs it, while any other kind passes it to update with true and then resets the session
 * handler's state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutRunnable implements Runnable {
	public final int kind;
	public final long timeMillis;
	public final AnalyticsTracker tracker;

	public TimeoutRunnable(AnalyticsTracker tracker, long timeMillis, int kind) {
		this.kind = kind;
		this.timeMillis = timeMillis;
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				TrackerComponent component = this.tracker;
				long j = this.timeMillis;
				component.getPreferences().sessionTimeout.set(j);
				component.getLogger().verbose.log("Session timeout duration set", Long.valueOf(j));
				return;
			default:
				long j2 = this.timeMillis;
				AnalyticsTracker target = this.tracker;
				// The reset happens only after update has applied the new value.
				target.update(j2, true);
				((AppMeasurementHolder) target.host).getSessionHandler().resetState(new AtomicReference());
		}
	}
}
