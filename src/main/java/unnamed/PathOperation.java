package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step of a shape's outline, applied to a path through a transform. */
public abstract class PathOperation {
    /**
     * Each operation owns one matrix, created along with it.
     */
    public final Matrix matrix = new Matrix();

    public abstract void applyToPath(Matrix transform, Path path);
}
