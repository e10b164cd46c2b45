/*
 * Each of the five providers is built once in the constructor and wrapped by DoubleCheck, so the
 * first get() goes to its ServiceProvider and every later get() returns that same instance. The
 * two alias fields point at those same provider objects rather than new ones. An activity
 * component is made by calling activityComponentBuilder(), then activity() with the activity, then
 * build(). The app component and this object are both passed down to each activity component.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Hand-written activity-retained component: it survives configuration changes (Hilt keeps it in a
 * view model of the activity) and holds the bindings shared by the activity and its view models,
 * built by ServiceProvider's group 0. It builds one ActivityComponentImpl per activity instance.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent, ProviderScope,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Passed to every ServiceProvider here and to each ActivityComponentImpl the Builder makes, so
     * both layers reach the application's bindings through it.
     */
    public final AppComponent appComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /** Hilt's view model calls dispatchOnCleared on it when the activity finishes for good. */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public final Provider<Object> noOpProvider;
    public final Provider<SeriesRepository> seriesRepositoryProvider;
    public final Provider<PageLinksParser> pageLinksParserProvider;
    public final Provider<PageRepository> pageRepositoryProvider;
    public final Provider<ConfigLoader> configLoaderProvider;
    // The same providers under the names ProviderFactory2 reads them by.
    public final Provider<PageLinksParser> pageLinksParser;
    public final Provider<PageRepository> pageRepository;

    public ActivityRetainedComponentImpl(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
        // Scoped to this component: one instance per retained activity.
        this.noOpProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 0, 0));
        // These calls differ only in the third argument, 0 to 4, which follows the field order;
        // the fourth argument, 0, is the group the class comment names.
        this.seriesRepositoryProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 1, 0));
        this.pageLinksParserProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 2, 0));
        this.pageRepositoryProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 3, 0));
        this.configLoaderProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 4, 0));
        // The aliases must come after the providers they copy, or they would hold null; sharing
        // the provider object means both names give one instance.
        this.pageLinksParser = pageLinksParserProvider;
        this.pageRepository = pageRepositoryProvider;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a fresh Builder, so the activity set on one activity's builder never
        // leaks into another's.
        return new Builder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Always the same field, so whatever registers on it and Hilt's later dispatchOnCleared
        // meet one object.
        return lifecycle;
    }

    static final class Builder implements ActivityComponentBuilder {
        private final ActivityRetainedComponentImpl retained;
        private Activity activity;

        Builder(ActivityRetainedComponentImpl retained) {
            this.retained = retained;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity fails here, when it is set, not later in build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws if activity() was never called before build().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Hands over both parents: the app component, and this retained component whose scoped
            // providers the activity component shares.
            return new ActivityComponentImpl(retained.appComponent, retained, activity);
        }
    }
}
