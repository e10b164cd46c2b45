package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Gives the coroutine scope its background work runs in. */
public interface CoroutineScopeOwner {
    /**
     * The implementation decides how long the scope lives. Work launched in it stops when the
     * scope is cancelled.
     */
    CoroutineScope getScope();
}
