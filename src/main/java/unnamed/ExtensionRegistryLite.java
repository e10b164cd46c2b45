package unnamed;

/** The extensions known while parsing; none are registered in this app. */
public final class ExtensionRegistryLite {
    /**
     * One shared instance. It holds no state.
     */
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
