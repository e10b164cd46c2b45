package unnamed;

import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction begun on a TransactionManager; register names the fragment the
 * transaction is for, which ShowableDialogFragment.show then adds and commits.
 */
public final class TransactionRecord {
    public final FragmentTransaction transaction;
    public Object fragment;

    public TransactionRecord(TransactionManager manager) {
        // Each record begins a new transaction; it takes effect only once committed, and only one
        // commit is allowed.
        this.transaction = manager.fragmentManager.beginTransaction();
    }

    /**
     * Only remembers the fragment; nothing is added to the transaction here.
     */
    public void register(Object fragment) {
        this.fragment = fragment;
    }
}
