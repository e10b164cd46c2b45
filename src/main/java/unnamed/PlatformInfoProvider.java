package unnamed;

/** Which platform fact a version entry reports: 16 target SDK, 17 min SDK, 18 device form factor, others the installer. */
public final class PlatformInfoProvider {
    public final int kind;

    public PlatformInfoProvider(int kind) {
        // Any kind other than 16, 17 or 18 reports the installer.
        this.kind = kind;
    }
}
