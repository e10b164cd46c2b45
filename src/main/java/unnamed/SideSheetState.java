package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * The settle step of a side sheet moved by a ViewDragHelper: while the helper keeps moving the
 * sheet, one DispatchRunnable (kind 11) at a time is posted on the sheet's view; when the helper
 * stops, a sheet still settling (state 2) takes its target state.
 */
public final class SideSheetState {
    public static final int STATE_SETTLING = 2;
    public final View view;
    public final ViewDragHelper dragHelper;
    public boolean posted;
    public int targetState;
    public int state;

    public SideSheetState(View view, ViewDragHelper dragHelper, int state) {
        this.view = view;
        this.dragHelper = dragHelper;
        this.state = state;
    }

    /** Keeps settling towards targetState on the next animation frame. */
    public void settle(int targetState) {
        this.targetState = targetState;
        // posted stops a second runnable from being queued while one is pending; a newer target
        // only replaces targetState.
        if (!posted) {
            view.postOnAnimation(new DispatchRunnable(this, 11));
            posted = true;
        }
    }

    /**
     * Sets the state directly, with no posting or settling.
     */
    public void setStateInternal(int newState) {
        state = newState;
    }
}
