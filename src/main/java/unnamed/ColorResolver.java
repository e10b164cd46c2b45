package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource's value, as the reader names the lookup: ContextCompat's. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int id) {
        // Throws Resources.NotFoundException for an unknown id.
        return ContextCompat.getColor(context, id);
    }
}
