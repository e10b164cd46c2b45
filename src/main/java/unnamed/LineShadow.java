package unnamed;

/** The shadow of a line, from the point the line starts at. */
public final class LineShadow {
    public final LineOperation line;
    public final float startX;
    public final float startY;

    public LineShadow(LineOperation line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    /** The line's direction in degrees. */
    public float angle() {
        // atan only spans -90 to 90 degrees, so a line and its reverse give one angle. From (0,0)
        // to (1,1) gives 45; equal x gives 90 or -90.
        return (float) Math.toDegrees(Math.atan((line.y - startY) / (line.x - startX)));
    }
}
