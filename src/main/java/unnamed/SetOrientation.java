package unnamed;

/**
 * Reader view-model event: the screen orientation, 1 portrait or 2 landscape.
 */
public final class SetOrientation {
    public final int orientation;

    /**
     * The value is stored unchecked; only 1 and 2 have a meaning.
     */
    public SetOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return "SetOrientation(orientation=" + orientation + ")";
    }
}
