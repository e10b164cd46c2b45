package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Manifest metadata keys that show a cross-platform framework: primary for the first framework,
 * secondary for the second.
 */
public final class ManifestKeys {
    /**
     * Compared against manifest meta-data names. Arrays.asList gives a fixed-size list, so add and
     * remove throw.
     */
    public static final List<String> primaryKeys = Arrays.asList("unity.build-id", "unity.splash-mode");
    public static final List<String> secondaryKeys = Arrays.asList("flutterEmbedding", "io.flutter.embedding.android.NormalTheme");

    private ManifestKeys() {
    }
}
