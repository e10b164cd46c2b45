/*
 * Provides a single shared built-ins instance backed by a storage manager named
 * "FallbackBuiltIns". The instance reports BuiltInsProvider.INSTANCE as its provider.
 */
package unnamed;

public final class FallbackBuiltIns extends BuiltInsBase {
    public static final FallbackBuiltIns INSTANCE;

    static {
        FallbackBuiltIns instance = new FallbackBuiltIns(new ModuleName("FallbackBuiltIns"));
        // initialize() runs before the instance is published to INSTANCE, so readers never see it
        // uninitialised.
        instance.initialize();
        INSTANCE = instance;
    }

    @Override
    public final BuiltInsProviderType getBuiltInsProvider() {
        return BuiltInsProvider.INSTANCE;
    }

    public FallbackBuiltIns(ModuleName storageManager) {
        super(storageManager);
    }
}
