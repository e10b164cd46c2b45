package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font request: the typeface, or a result code other than 0 saying why none came.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    /**
     * Nothing checks that typeface and resultCode agree; whoever builds the result keeps that
     * pairing.
     */
    public TypefaceResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
