package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * View model that runs the actions of a screen; context is the screen part it acts for, and its
 * jobs run in its view-model scope.
 */
public abstract class BaseActionHandler extends ViewModel {
    /**
     * Fixed at construction; the handler never replaces it.
     */
    public final Object context;

    protected BaseActionHandler(Object context) {
        this.context = context;
    }
}
