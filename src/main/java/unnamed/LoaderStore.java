package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Keeps a screen's loaders, by id, across configuration changes; they are reset when the screen
 * goes away for good.
 */
public final class LoaderStore extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not read: every request through this factory gets a LoaderStore, so
            // use it only for this class.
            return (T) new LoaderStore();
        }
    };

    public final SparseArrayCompat<LoaderInfo> loaders = new SparseArrayCompat<>();

    @Override
    protected void onCleared() {
        for (int i = 0; i < this.loaders.size(); i++) {
            // Loaders are marked reset before the entries are dropped, so anything still holding a
            // LoaderState sees it as reset.
            this.loaders.valueAt(i).loader.reset = true;
        }
        this.loaders.clear();
    }
}
