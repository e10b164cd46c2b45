package unnamed;

/** Facts about the app that runs. */
public final class IxlaTorModel {
    private IxlaTorModel() {
    }

    /** Whether the app has the VIZ look and feel; this one (com.viz.wsj.android) has Shonen Jump's. */
    public static boolean VizLaf() {
        // Always false, so every VizLaf() check takes the non-VIZ branch.
        return false;
    }
}
