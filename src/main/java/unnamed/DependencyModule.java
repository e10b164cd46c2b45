package unnamed;

/**
 * The view-model module. Its bindings (AuthApi, MangaSyncState, AccountCreator, GenreQueryUseCase,
 * PipelineConfig) are built in ProviderFactory2, so an instance carries no state.
 */
public final class DependencyModule {
}
