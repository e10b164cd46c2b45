package unnamed;

import android.os.IInterface;

/** A binder interface whose local implementation is found under DESCRIPTOR. */
public interface BinderInterface extends IInterface {
    /**
     * This must match the descriptor the binder registers under, or queryLocalInterface finds no
     * local implementation.
     */
    String DESCRIPTOR = "unnamed.BinderInterface";
}
