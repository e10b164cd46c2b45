package unnamed;

import androidx.fragment.app.DialogFragment;

/** A consent sheet that shows through a TransactionRecord (DialogFragment.show). */
public interface ShowableDialogFragment {
    boolean isAdded();

    /**
     * Only implementers that are DialogFragments can use this; others throw ClassCastException.
     */
    default int show(TransactionRecord record, String tag) {
        return ((DialogFragment) this).show(record.transaction, tag);
    }
}
