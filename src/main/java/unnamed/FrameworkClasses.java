package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Classes whose presence shows the app is built with a cross-platform framework: the primary list
 * for the first framework, the secondary for the second.
 */
public final class FrameworkClasses {
    /**
     * Both lists come from Arrays.asList and have a fixed size: add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> primaryClasses = Arrays.asList(
            "com.unity3d.player.UnityPlayer", "com.unity3d.player.UnityPlayerActivity");
    public static final List<String> secondaryClasses = Arrays.asList(
            "io.flutter.embedding.engine.FlutterEngine", "io.flutter.app.FlutterApplication");

    private FrameworkClasses() {
    }
}
