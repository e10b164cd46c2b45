package unnamed;

import android.content.Intent;

/** Handles an intent once the task before it completes. */
public interface IntentHandler {
    void handle(Intent intent);
}
