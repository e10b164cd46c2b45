package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing of streams whose failure to close only needs a log line.
 */
public final class StreamLogger {
    private StreamLogger() {
    }

    public static void closeQuietly(Closeable stream) {
        // A null stream is allowed and does nothing.
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Log.w("StreamLogger", "Exception closing stream", e);
        }
    }
}
