package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A long press runs the action (entering edit mode) unless edit mode is already on. */
public final class LongPressListener implements View.OnLongClickListener {
    /**
     * The flag is fixed at construction, so a change of mode needs a new listener.
     */
    public final boolean editMode;
    public final Function0 action;

    public LongPressListener(boolean editMode, Function0 action) {
        this.editMode = editMode;
        this.action = action;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!editMode) {
            action.invoke();
        }
        // Returning true consumes the long press even when nothing runs, so no click follows it.
        return true;
    }
}
