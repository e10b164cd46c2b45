package unnamed;

import androidx.lifecycle.Observer;

import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;

import java.util.List;
import java.util.Set;

/**
 * Observer of the continue reading screen: kind 0 shows a new list of series, kind 1 updates the
 * action mode title with the number of selected series while in edit mode.
 */
public final class ContinueReadingObserver implements Observer<Object> {
    public final ContinueReadingActivity activity;
    public final int kind;

    public ContinueReadingObserver(ContinueReadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 0 expects a List and any other kind a Set. A value of the other type throws
        // ClassCastException.
        if (kind == 0) {
            activity.mContinueAdapter.setReadList((List) value);
        } else if (activity.isEditMode) {
            // This runs only in edit mode. Outside it, selection changes leave the title
            // untouched.
            activity.updateSelectionTitle(((Set) value).size());
        }
    }
}
