package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listeners picked by kind; kind 14 ends the in-app review flow, logging how it went. */
public final class DispatchHelper implements OnCompleteListener {
    public final int kind;

    public DispatchHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("ReviewFlow", "Review flow finished (kind " + kind + ")");
        } else {
            Log.w("ReviewFlow", "Review flow failed (kind " + kind + ")", task.getException());
        }
    }
}
