/*
 * Collects callbacks for a single ping and delivers its outcome once. Callbacks added before
 * completion are queued with their executor; the first of notifyCallbacks or finishWith marks the
 * tracker started, takes the queue and dispatches outside the lock, and any later call to either
 * is ignored. Callbacks added afterwards run at once on the direct executor with the stored
 * result, or else with startTime.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingTracker {
   public static final Logger LOGGER = Logger.getLogger(PingTracker.class.getName());
   public boolean started;
   public PingResult result;
   public long startTime;
   /**
    * Keyed by callback in insertion order, so adding the same callback twice keeps one entry; it
    * is null once the tracker has started.
    */
   public LinkedHashMap pendingCallbacks = new LinkedHashMap();
   public final long timeoutNanos;
   public final Ticker ticker;

   public PingTracker(long timeoutNanos, Ticker ticker) {
      this.timeoutNanos = timeoutNanos;
      this.ticker = ticker;
      this.startTime = ticker.read();
   }

   public final void addCallback(PingCallback callback) {
      DirectExecutor executor = DirectExecutor.INSTANCE;
      CallbackRunnable runnable;
      synchronized(this) {
         if (!this.started) {
            this.pendingCallbacks.put(callback, executor);
            return;
         }

         PingResult result = this.result;
         if (result != null) {
            runnable = new CallbackRunnable(callback, result);
         } else {
            long startTime = this.startTime;
            runnable = new CallbackRunnable(callback, startTime);
         }
      }

      // The callback runs outside the lock, so its code never holds this monitor; a failure to run
      // it is logged, not thrown.
      try {
         executor.execute(runnable);
      } catch (Throwable e) {
         LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", e);
      }
   }

   public final void notifyCallbacks() {
      long elapsed;
      LinkedHashMap callbacks;
      synchronized(this) {
         if (this.started) {
            return;
         }

         this.started = true;
         Ticker ticker = this.ticker;
         TimeUnit unit = TimeUnit.NANOSECONDS;
         // startTime is overwritten with the elapsed time: started at 1000 with a reading of 4500,
         // both elapsed and startTime become 3500, which late callbacks then receive.
         elapsed = this.startTime = ticker.read() - this.startTime;
         callbacks = this.pendingCallbacks;
         this.pendingCallbacks = null;
      }

      for (Map.Entry entry : (Set<Map.Entry>)callbacks.entrySet()) {
         Executor executor = (Executor)entry.getValue();
         PingCallback callback = (PingCallback)entry.getKey();
         CallbackRunnable runnable = new CallbackRunnable(callback, elapsed);
         try {
            executor.execute(runnable);
         } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", e);
         }
      }
   }

   public final void finishWith(PingResult result) {
      LinkedHashMap callbacks;
      synchronized(this) {
         if (this.started) {
            return;
         }

         this.started = true;
         // result is stored before the lock is released so later addCallback calls see it.
         this.result = result;
         callbacks = this.pendingCallbacks;
         this.pendingCallbacks = null;
      }

      for (Map.Entry entry : (Set<Map.Entry>)callbacks.entrySet()) {
         PingCallback callback = (PingCallback)entry.getKey();
         Executor executor = (Executor)entry.getValue();
         CallbackRunnable runnable = new CallbackRunnable(callback, result);
         try {
            executor.execute(runnable);
         } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "Failed to execute PingCallback", e);
         }
      }
   }
}
