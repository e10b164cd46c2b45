package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** Play services' argument checks, under the name that its dialog fragment calls. */
public final class Preconditions3 {
    private Preconditions3() {
    }

    public static <T> T checkNotNull(T reference) {
        // Throws NullPointerException on null; otherwise returns the same reference.
        return Preconditions.checkNotNull(reference);
    }
}
