/*
 * A lifecycle owner that also hands out a BackDispatcher through getProvider.
 */
package unnamed;

public interface ValueProvider extends androidx.lifecycle.LifecycleOwner {
    BackDispatcher getProvider();
}
