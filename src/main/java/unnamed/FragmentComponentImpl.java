package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hand-written component of one fragment instance. The fragments take their injected fields
 * straight from the components it links to, and Hilt's view-model factory asks it for the
 * view-model keys of its activity.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        MangaPageFragmentComponentEval, ChapterListFragmentInjector, SeriesDetailFragmentInjector,
        VolumeGridFragment_GeneratedInjector, LoginFragmentEntryPoint, HomeScrollerFragment_GeneratedInjector,
        LoggedInFragmentEntryPoint {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    /**
     * The parent components come from the activity component, so all fragments of one activity
     * share its singleton, retained and activity scopes.
     */
    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.appComponent;
        this.activityRetainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Hands on to the activity component, so a fragment's view models come from the same factory
     * and keys as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
