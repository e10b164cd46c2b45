package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models: the screen observes its state, which the view model sets
 * under either name (uiState, mutableViewState: one state), and hands its input to onEvent.
 * Written in Java so that subclasses take the event as nullable or not.
 */
public abstract class BaseViewModel extends ViewModel {
    public final MutableState<Object> mutableViewState = new MutableState<>();
    /**
     * This is the same object as mutableViewState, not a copy, so a value set through either name
     * reaches observers of both.
     */
    public final MutableState<Object> uiState = mutableViewState;

    public void onEvent(Object event) {
    }
}
