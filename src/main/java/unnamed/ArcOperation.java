/*
 * Adds an oval arc to a Path in the arc's own coordinates: the path is mapped back by the inverse
 * of transform, extended, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** An arc of the oval in (left, top, right, bottom) from startAngle sweeping sweepAngle degrees. */
public final class ArcOperation extends PathOperation {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = matrix;
        // invert writes into the inherited matrix field, so that field is overwritten on each
        // call.
        transform.invert(inverse);
        path.transform(inverse);
        // With forceMoveTo false, a line joins the current point to the arc's start.
        path.arcTo(new RectF(left, top, right, bottom), startAngle, sweepAngle, false);
        path.transform(transform);
    }
}
