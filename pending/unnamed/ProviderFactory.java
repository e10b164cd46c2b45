package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.Set;

/**
 * One Supplier class whose behaviour is chosen by kind; some kinds return the stored target,
 * others build a value from it.
 */
public final class ProviderFactory extends ValueBase implements Supplier {
    public final Object target;
    public final int kind;

    /**
     * Kind 9 calls the wrapped supplier only for its effect and returns Unit.
     */
    public ProviderFactory(Supplier supplier) {
        super(0);
        this.kind = 9;
        this.target = (ValueBase) supplier;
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
            case 1: {
                return (ProvidedValue) ((ProviderFactory) this.target).get();
            }
            case 2: {
                return (ItemListViewModel) this.target;
            }
            case 3: {
                return (ProvidedValue) ((ProviderFactory) this.target).get();
            }
            case 4: {
                return (HomeScrollerFragment) this.target;
            }
            case 5: {
                return (ProvidedValue) ((ProviderFactory) this.target).get();
            }
            case 6: {
                return (ProvidedValue) ((ComponentHolder) this.target).get();
            }
            case 7: {
                BrowseEntry entry = (BrowseEntry) this.target;
                Context context = entry.context;
                Context applicationContext = context != null ? context.getApplicationContext() : null;
                return new BrowseViewModel(applicationContext instanceof Application ? (Application) applicationContext : null, entry, entry.arguments);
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
                File file = (File) ((FileSupplier) this.target).get();
                String name = file.getName();
                Checks.checkNotNullExpressionValue(name, "getName(...)");
                // A name without a dot yields "" and is rejected, as is any extension other than
                // preferences_pb.
                if (!StringUtils.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
                }

                return file;
            }
            case 11: {
                return new PreferencesState((PreferencesSource) this.target);
            }
            case 12: {
                return (ProvidedValue) ((ValueProvider) this.target).get();
            }
            case 13: {
                return (ProvidedValue) ((ValueSupplier) this.target).get();
            }
            case 14: {
                return (ProvidedValue) ((ValueSupplier) this.target).get();
            }
            case 15: {
                return ((PrimaryFactory) ((CoreTaskRunner) this.target).delegate).create();
            }
            case 16: {
                return ((SecondaryFactory) ((CoreTaskRunner) this.target).delegate).create();
            }
            case 17: {
                return (DataStoreSource) this.target;
            }
            case 18: {
                return (ProvidedValue) ((ProviderFactory) this.target).get();
            }
            case 19: {
                File file = (File) ((PreferenceFileHolder) this.target).fileSupplier.get();
                String absolutePath = file.getAbsolutePath();
                // Paths are registered under a global lock, so two providers claiming the same
                // file fail fast instead of sharing it.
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
                return (ProvidedValue) ((DataProvider) this.target).get();
            }
            case 21: {
                // Allocates one empty slot per flow in the target array.
                return new FlowSlot[((Flow2[]) this.target).length];
            }
            case 22: {
                return ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.j) this.target).b;
            }
            case 23: {
                return ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.a0) this.target).b;
            }
            default: {
                return ((com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.h0) this.target).b;
            }
        }
    }
}
