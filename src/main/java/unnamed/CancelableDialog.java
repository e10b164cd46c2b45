package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog that remembers whether it may be cancelled (offered as dismissable to screen readers). */
public class CancelableDialog extends AppCompatDialog {
    public boolean cancelable = true;

    public CancelableDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Stored after super, so the field always equals the last value passed in.
        cancelable = flag;
    }
}
