/*
 * A zero-argument Lambda that also acts as a Supplier; get() does one of many small jobs chosen by
 * kind, and target holds that job's input. Some kinds return target itself, and some forward to
 * another supplier or factory. Some build objects such as a SavedStateViewModelFactory,
 * EntryInteractor or PreferencesState, and two check a preferences file before returning it.
 * Target's type must match the kind, since each branch casts it.
 */
package unnamed;

import java.util.function.Supplier;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.Set;

public final class ProviderFactory extends Lambda implements Supplier {
    public final Object target;
    public final int kind;

    /**
     * Kind is fixed at 9, so get() calls the supplier, drops its result and returns Unit. The
     * supplier must also be a Lambda, or the cast throws.
     */
    public ProviderFactory(Supplier supplier) {
        super(0);
        this.kind = 9;
        this.target = (Lambda) supplier;
    }

    public ProviderFactory(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return (ContextHolder) this.target;
            }
            // Kinds 1, 3, 5 and 18 forward to another ProviderFactory, so a chain of factories
            // resolves one link per call.
            case 1: {
                return ((ProviderFactory) this.target).get();
            }
            case 2: {
                return (ItemListViewModel) this.target;
            }
            case 3: {
                return ((ProviderFactory) this.target).get();
            }
            case 4: {
                return (HomeScrollerFragment) this.target;
            }
            case 5: {
                return ((ProviderFactory) this.target).get();
            }
            case 6: {
                return ((Supplier) this.target).get();
            }
            case 7: {
                Fragment entry = (Fragment) this.target;
                Context context = entry.getContext();
                // With no context, or with an application context that is not an Application, the
                // view model factory gets a null Application along with the fragment and its
                // arguments.
                Context applicationContext = context != null ? context.getApplicationContext() : null;
                return new SavedStateViewModelFactory(applicationContext instanceof Application ? (Application) applicationContext : null, entry, entry.getArguments());
            }
            case 8: {
                EntryPresenter presenter = (EntryPresenter) this.target;
                return new EntryInteractor(presenter.source, presenter.options);
            }
            case 9: {
                ((Supplier) this.target).get();
                return Unit.INSTANCE;
            }
            case 10: {
                File file = (File) ((Function0) this.target).invoke();
                String name = file.getName();
                Checks.checkNotNullExpressionValue(name, "getName(...)");
                // Kind 10 requires the text after the last '.' to equal preferences_pb. So
                // settings.preferences_pb passes, while settings.json throws
                // IllegalStateException.
                if (!StringUtils.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                }

                return file;
            }
            case 11: {
                return new PreferencesState();
            }
            case 12: {
                return ((ValueProvider) this.target).getProvider();
            }
            case 13: {
                return ((ValueSupplier) this.target).get();
            }
            case 14: {
                return ((ValueSupplier) this.target).get();
            }
            case 15: {
                return ((PrimaryFactory) ((CoreTaskRunner) this.target).payload).create();
            }
            case 16: {
                return ((SecondaryFactory) ((CoreTaskRunner) this.target).payload).create();
            }
            case 17: {
                return (DataStoreSource) this.target;
            }
            case 18: {
                return ((ProviderFactory) this.target).get();
            }
            case 19: {
                File file = (File) ((PreferenceFileHolder) this.target).fileSupplier.get();
                String absolutePath = file.getAbsolutePath();
                // Kind 19 checks and records the absolute path under one shared lock, so two
                // concurrent gets for the same file cannot both pass. A get for a path already in
                // activePaths throws, whichever factory instance makes it.
                synchronized (PreferenceFileHolder.lock) {
                    Set activePaths = PreferenceFileHolder.activePaths;
                    if (activePaths.contains(absolutePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore\'s active on the same file (by confirming that the scope is cancelled).").toString());
                    }

                    Checks.checkNotNullExpressionValue(absolutePath, "it");
                    activePaths.add(absolutePath);
                }
                return file;
            }
            case 20: {
                return ((DataProvider) this.target).get();
            }
            case 21: {
                // Kind 21 returns an all-null Object array as long as the Flow array; three flows
                // give a three-slot array.
                return new Object[((kotlinx.coroutines.flow.Flow[]) this.target).length];
            }
            case 22: {
                return ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.SdkViewModelSupplier) this.target).owner;
            }
            case 23: {
                return ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.SdkListViewModelSupplier) this.target).owner;
            }
            // The default branch serves every kind outside 0 to 23, negatives included.
            default: {
                return ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.ApplicationViewModelSupplier) this.target).owner;
            }
        }
    }
}
