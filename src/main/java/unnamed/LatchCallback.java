package unnamed;

import android.content.Context;

/**
 * A small holder whose role is picked by kind. Kind 6 is the application-context module of the
 * app component (context is the application). Kind 12 completes a CompletionFuture from its
 * source when run. A keyset manager (see ConfigHolder2.getKeyset) keeps its keyset here.
 */
public final class LatchCallback implements Runnable {
    public final Object context;
    public final int kind;
    public KeysetHandle handle;

    public LatchCallback(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public LatchCallback(int kind) {
        this(null, kind);
    }

    public Context getApplicationContext() {
        // Works only when context holds a Context, as with kind 6; otherwise the cast throws.
        return ((Context) context).getApplicationContext();
    }

    /** The keyset kept here; there is none until one has been stored. */
    public KeysetHandle getHandle() {
        // Throws rather than returning null before a keyset has been stored.
        if (handle == null) {
            throw new IllegalStateException("No keyset has been stored");
        }
        return handle;
    }

    @Override
    public void run() {
        // Every other kind does nothing when run.
        if (kind == 12) {
            ((CompletionFuture) context).completeFromSource();
        }
    }
}
