package unnamed;

/**
 * Facts about the device that decide how pages are decoded: lowMemory is set when the app's heap
 * is small (at most 128 MB), and pages are then decoded with 2 bytes per pixel.
 */
public final class DeviceFlags {
    /**
     * Evaluated once, at class load. The 128L keeps the product a long: 128 * 1024 * 1024 =
     * 134217728 bytes.
     */
    public static boolean lowMemory = Runtime.getRuntime().maxMemory() <= 128L * 1024 * 1024;

    private DeviceFlags() {
    }
}
