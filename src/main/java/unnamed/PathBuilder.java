/*
 * Records path commands and a parallel list of shadow pieces while tracking a pivot point and a
 * heading angle. lineTo adds a turning arc plus the line's shadow to arcs, while applyToPath
 * replays only the commands onto a Path through a matrix. reset clears both lists and restarts the
 * pivot and the angles.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList commands;
    public final ArrayList arcs;
    public float initialAngle;
    public float pivotX;
    public float pivotY;
    public float currentAngle;
    public float endAngle;

    public PathBuilder() {
        this.commands = new ArrayList();
        this.arcs = new ArrayList();
        this.reset(0.0f, 270.0f, 0.0f);
    }

    public final void applyToPath(final Matrix matrix, final Path path) {
        for (int size = this.commands.size(), i = 0; i < size; ++i) {
            ((PathOperation)this.commands.get(i)).applyToPath(matrix, path);
        }
    }

    public final void lineTo(final float x, final float y) {
        final LineOperation line = new LineOperation();
        line.x = x;
        line.y = y;
        this.commands.add(line);
        final LineShadow shadow = new LineShadow(line, this.pivotX, this.pivotY);
        // The heading of a line is its shadow angle plus 270 degrees; it is used both for the
        // turning arc and as the new current angle.
        final float n = shadow.angle() + 270.0f;
        final float n2 = shadow.angle() + 270.0f;
        this.rotateTo(n);
        this.arcs.add(shadow);
        this.currentAngle = n2;
        this.pivotX = x;
        this.pivotY = y;
    }

    // Adds an arc only for turns of at most 180 degrees.
    public final void rotateTo(final float currentAngle) {
        final float currentAngle2 = this.currentAngle;
        if (currentAngle2 == currentAngle) {
            return;
        }
        // The turn is taken modulo 360: going from 350 to 10 gives (10 - 350 + 360) % 360 = 20 and
        // adds an arc, while going from 10 to 350 gives 340, which is skipped and leaves the angle
        // unchanged.
        final float n = (currentAngle - currentAngle2 + 360.0f) % 360.0f;
        if (n > 180.0f) {
            return;
        }
        final ArcOperation arc = new ArcOperation(this.pivotX, this.pivotY, this.pivotX, this.pivotY);
        arc.startAngle = this.currentAngle;
        arc.sweepAngle = n;
        final ArcShadow arcShadow = new ArcShadow(arc);
        this.arcs.add(arcShadow);
        this.currentAngle = currentAngle;
    }

    public final void reset(final float initialAngle, final float currentAngle, final float n) {
        this.initialAngle = initialAngle;
        this.pivotX = 0.0f;
        // pivotY starts at initialAngle rather than 0, and endAngle is the current angle plus the
        // third argument modulo 360; for example, 270 and 180 give 90.
        this.pivotY = initialAngle;
        this.currentAngle = currentAngle;
        this.endAngle = (currentAngle + n) % 360.0f;
        this.commands.clear();
        this.arcs.clear();
    }
}
