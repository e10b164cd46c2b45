package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Lets an activity draw behind the system bars: the name under which some screens call
 * EdgeToEdgeSupport.enable.
 */
public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    /**
     * Only delegates; EdgeToEdgeSupport makes the window changes.
     */
    public static void enable(ComponentActivity activity) {
        EdgeToEdgeSupport.enable(activity);
    }
}
