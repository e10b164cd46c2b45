/*
 * Injects by runtime type: injectActivity and injectFragment test the target against known classes
 * in a fixed order and copy objects from the app component's providers, or the retained
 * component's, into its public fields. Fragment components and Hilt's view-model factory are built
 * from the same pair of parent components. A fragment Builder needs fragment() called before
 * build.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixlator.android.vizmangalib.account.register.view.activity.RegisterActivity;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.LatestChaptersActivity;
import com.ixlator.android.vizmangalib.settings.view.activity.SettingsActivity;
import com.ixlator.android.vizmangalib.subscribe.view.SubscribeActivity;
import com.ixlator.android.vizmangalib.subscribe.view.VMSubscriptionActivity;
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;
import com.ixlator.android.vizmangalib.subscribe.view.fragment.VMSubscriptionFragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * Hand-written component of one activity instance. It fills the injected fields of the app's
 * activities (BaseActivity calls injectActivity while the activity gets its context), gives Hilt's
 * view-model factory the view-model keys, and builds the component of each fragment.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        ViewPagerReaderInjector {
    /**
     * Supplies billing, consent, resources, session and log-in objects through its providers and
     * fields.
     */
    public final AppComponent appComponent;
    /**
     * Parent component retained across configuration changes; it supplies the reader's state
     * object and backs the view-model components.
     */
    public final ActivityRetainedComponentImpl retainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /** Sets the injected fields of whichever app activity this is; other activities have none. */
    public void injectActivity(Activity target) {
        // Order matters in this else-if chain: a class extending one tested earlier gets only that
        // earlier branch's fields. A subclass must therefore stand above its parent to receive its
        // own.
        if (target instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) target;
            // Analytics is built new around the activity itself, unlike the provider-supplied
            // fields beside it.
            home.analytics = new Analytics(home);
            home.billing = appComponent.billingRepositoryProvider.get();
            home.consentManagementUseCase = appComponent.consentUseCaseProvider.get();
        } else if (target instanceof BrowseActivity) {
            ((BrowseActivity) target).billing = appComponent.billingRepositoryProvider.get();
        } else if (target instanceof HomeNavigationActivity) {
            ((HomeNavigationActivity) target).billing = appComponent.billingRepositoryProvider.get();
        } else if (target instanceof LatestChaptersActivity) {
            ((LatestChaptersActivity) target).analytics = new Analytics(target);
        } else if (target instanceof SettingsActivity) {
            ((SettingsActivity) target).billing = appComponent.billingRepositoryProvider.get();
        } else if (target instanceof BaseSubscriptionActivity) {
            ((BaseSubscriptionActivity) target).billing = appComponent.billingRepositoryProvider.get();
        } else if (target instanceof ViewPagerReader) {
            // Shares one path with the ViewPagerReaderInjector entry point, so both ways of
            // injecting a reader set the same field.
            injectViewPagerReader((ViewPagerReader) target);
        } else if (target instanceof RegisterActivity) {
            ((RegisterActivity) target).loginEvent = appComponent.loginEvent;
        } else if (target instanceof SubscribeActivity) {
            ((SubscribeActivity) target).androidResources = appComponent.resourcesProvider.get();
        } else if (target instanceof VMSubscriptionActivity) {
            ((VMSubscriptionActivity) target).androidResources = appComponent.resourcesProvider.get();
        }
    }

    /**
     * Sets the injected fields of whichever fragment this is, before it attaches to the activity
     * (BaseActivity asks for each); fragments that inject themselves, and the others, have none here.
     */
    public void injectFragment(Fragment target) {
        // Only VMSubscriptionFragment is handled; every other fragment passes through unchanged.
        if (target instanceof VMSubscriptionFragment) {
            VMSubscriptionFragment fragment = (VMSubscriptionFragment) target;
            fragment.androidResources = appComponent.resourcesProvider.get();
            fragment.sessionManager = appComponent.sessionManagerProvider.get();
        }
    }

    @Override
    public void injectViewPagerReader(ViewPagerReader reader) {
        // Comes from the retained component's provider, not from the app component.
        reader.readerState = retainedComponent.pageLinksParserProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hands over the view-model keys and a builder holding both parent components, from which
        // a view-model component is created when a Hilt view model is requested.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.viewModelKeys(),
                new ViewModelComponentImpl.Builder(appComponent, retainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder; every fragment component it builds hangs off this
        // activity component.
        return new Builder(this);
    }

    static final class Builder implements FragmentComponentBuilder {
        private final ActivityComponentImpl activityComponent;
        /**
         * Stays null until fragment() is called.
         */
        private Fragment fragment;

        Builder(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // checkNotNull rejects a null fragment here, before build is reached.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws an IllegalStateException naming Fragment when fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(activityComponent, fragment);
        }
    }
}
