/*
 * Bundles a MangaRepository, a SeriesDao and a PackageInfoProvider into public final fields set
 * once by the constructor. The service locator, config provider and environment arguments are not
 * kept.
 */
package unnamed;

public final class AppDependencies {
    public final MangaRepository repository;
    public final SeriesDao logger;
    public final PackageInfoProvider analytics;

    public AppDependencies(MangaRepository repository, SeriesDao logger, ServiceLocator serviceLocator, ConfigProvider configProvider, PackageInfoProvider analytics, EnvironmentConfig environment) {
        this.repository = repository;
        this.logger = logger;
        this.analytics = analytics;
        StateFactory.create(0);
        StateFactory.create(EmptyValue.INSTANCE);
        BrowseMode initialBrowseMode = BrowseMode.BROWSE;
    }
}
