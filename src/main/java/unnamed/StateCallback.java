package unnamed;

import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;

import kotlin.jvm.functions.Function1;

/**
 * Follows the log-in state in the account screens (kind 1): an error message is shown, and a
 * logged-in user moves on to the logged-in screen.
 */
public final class StateCallback implements Function1<Object, Object> {
    public final BaseAccountActivity activity;
    public final int kind;

    public StateCallback(BaseAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // A null state does nothing and still returns Unit, as every call here does.
        LoginUiState state = (LoginUiState) value;
        if (state != null) {
            // A null or empty message shows nothing. The login check below still runs, so one
            // state can both show an error and navigate.
            if (state.errorMessage != null && state.errorMessage.length() != 0) {
                HelperStrategy.showMessage(activity, state.errorMessage);
            }
            if (state.loggedIn) {
                activity.navigateToLoggedIn();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
