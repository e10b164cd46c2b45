package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** The parts of a DialogBuilder's dialog that are set as fields: cancel button, title and view. */
public final class DialogParams {
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence title;
    /**
     * Null fields are still applied on show and clear those parts.
     */
    public View view;
}
