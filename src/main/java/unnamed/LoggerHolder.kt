package unnamed

import android.util.Log
import java.util.Collections
import java.util.EnumSet

/**
 * The SDK's log: a message goes to the Android log only when its kind of output is switched on
 * (developer errors are on unless switched off).
 */
object LoggerHolder {
    @JvmField
    val logger = Logger()

    class Logger {
        @JvmField
        val enabled: MutableSet<LoggingBehavior> = Collections.synchronizedSet(EnumSet.of(LoggingBehavior.DEVELOPER_ERRORS))

        fun log(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            if (behavior in enabled) {
                // Formatting happens only when enabled, so a disabled call does not format.
                Log.d(tag, String.format(format, *args))
            }
        }
    }
}
