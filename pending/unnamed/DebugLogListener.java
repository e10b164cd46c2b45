package unnamed;

import android.util.Log;

public final class DebugLogListener implements LogListener {
   @Override
   public final void onLog(LogEvent event) {
      // the result is not used
      Log.isLoggable("FirebaseCrashlytics", 3);
   }
}
