package unnamed;

import androidx.fragment.app.FragmentManager;

/** A fragment manager (FragmentManager) under the name the consent lists use. */
public final class TransactionManager {
    /**
     * Every TransactionRecord begins its transaction on this manager.
     */
    public final FragmentManager fragmentManager;

    public TransactionManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
