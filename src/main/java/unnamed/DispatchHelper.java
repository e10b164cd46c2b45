package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listeners picked by kind, each logging how its task went: kind 14 ends the in-app
 * review flow, kind 22 the Firebase sign-in after the session check (AuthTestTask).
 */
public final class DispatchHelper implements OnCompleteListener {
    public final int kind;

    public DispatchHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Kind 22 logs only a failure, under its own tag; success is silent.
        if (kind == 22) {
            if (!task.isSuccessful()) {
                Log.w("z05", "Firebase sign-in after test_auth failed", task.getException());
            }
            return;
        }
        // All other kinds log both outcomes under the review tag, with the kind.
        if (task.isSuccessful()) {
            Log.d("ReviewFlow", "Review flow finished (kind " + kind + ")");
        } else {
            Log.w("ReviewFlow", "Review flow failed (kind " + kind + ")", task.getException());
        }
    }
}
