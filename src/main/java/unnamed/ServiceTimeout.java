package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The intent a messaging service works on and the task completed when it is done (or timed out). */
public final class ServiceTimeout {
    public final Intent intent;
    /**
     * Each instance has its own source; it completes once, and setResult on a completed source
     * throws.
     */
    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    public ServiceTimeout(Intent intent) {
        this.intent = intent;
    }
}
