/*
 * Hands a retrieved typeface to a font request callback as a Runnable, so the hand-off can be
 * posted to and run on any thread.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Hands a retrieved typeface to the callback that requested it.
 */
public final class TypefaceApplyTask implements Runnable {
    public final int kind;
    public final FontsContractCompat.FontRequestCallback target;
    public final Typeface typeface;
    public final boolean fromCache;

    public TypefaceApplyTask(int kind, FontsContractCompat.FontRequestCallback target, Typeface typeface, boolean fromCache) {
        this.kind = kind;
        this.target = target;
        this.typeface = typeface;
        this.fromCache = fromCache;
    }

    @Override
    public void run() {
        // Passes the stored typeface straight to the callback, on whichever thread runs this task.
        target.onTypefaceRetrieved(typeface);
    }
}
