package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the review flow's task once the review card has been shown and closed. */
public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource source;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult ignores a second result instead of throwing. The result code and data are
        // not looked at.
        source.trySetResult(null);
    }
}
