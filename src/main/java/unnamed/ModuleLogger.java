package unnamed;

/**
 * A stateless dependency module of the app component; kind tells the instances apart
 * (INSTANCE is the shared one).
 */
public final class ModuleLogger {
    /**
     * The shared instance has kind 0. Other kinds need their own instance.
     */
    public static final ModuleLogger INSTANCE = new ModuleLogger(0);
    public final int kind;

    public ModuleLogger(int kind) {
        this.kind = kind;
    }
}
