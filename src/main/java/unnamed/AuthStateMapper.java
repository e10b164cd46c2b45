package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * Looks up what the auth view model shows for a user (kind 1): the favorite series of the user
 * that is signed in.
 */
public final class AuthStateMapper implements Function<Object, LiveData<Object>> {
    public final AuthViewModel viewModel;
    public final int kind;

    public AuthStateMapper(AuthViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<Object> apply(Object selected) {
        // selected and kind are unused. The current user's value is read at call time and may be
        // null.
        return (LiveData<Object>) new MangaQueries(7).invoke(viewModel.get_currentUser().getValue());
    }
}
