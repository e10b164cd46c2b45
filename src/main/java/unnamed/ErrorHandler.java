package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs a failed sync or favourite write of the user database; kind names the step that failed
 * (0 user document, 1 favourites batch, 6 favourite write).
 */
public final class ErrorHandler implements OnFailureListener, OnCompleteListener {
    public final DatabaseFactory owner;
    public final int kind;

    public ErrorHandler(DatabaseFactory owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // The step number in the message tells which write failed.
        Log.w("DatabaseFactory", "step " + kind + " failed", e);
    }

    @Override
    public void onComplete(Task task) {
        // A successful task logs nothing; only a failure reaches onFailure.
        if (!task.isSuccessful()) {
            onFailure(task.getException());
        }
    }
}
