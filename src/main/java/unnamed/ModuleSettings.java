package unnamed;

/**
 * A stateless Dagger module instance handed to the app component; kind tells the modules apart.
 * Its bindings are built in ServiceProvider.
 */
public final class ModuleSettings {
    public final int kind;

    /**
     * There is no equals, so two modules of the same kind are still different objects.
     */
    public ModuleSettings(int kind) {
        this.kind = kind;
    }
}
