package unnamed;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;

/**
 * A back-press callback of the app: kind 0 handles back in the account activity (target),
 * kind 1 pops a fragment manager's back stack (target), any other kind pops a navigation
 * controller (target). BackDispatcher keeps its cancellables and enabled-change callback here.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;
    public final ArrayList<Cancellable> cancellables = new ArrayList<>();
    public Runnable enabledChangedCallback;

    public BackCallback(Object target, int kind) {
        // The callback starts enabled, so it handles back presses as soon as it is added.
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // Registered with the activity's own dispatcher, there is no further fallback to run.
        new BackDispatcher(() -> { }).handle(this);
    }

    /** Removes the callback from every dispatcher it was added to. */
    public final void cancelAll() {
        // This iterates a copy because each cancel removes itself from cancellables while the loop
        // runs.
        for (Cancellable cancellable : new ArrayList<>(cancellables)) {
            cancellable.cancel();
        }
    }
}
