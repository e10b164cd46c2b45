package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads a drawable resource for a context (ContextCompat.getDrawable). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /**
     * Resolves the drawable with the given context's theme, so themed attributes follow that
     * context.
     */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
