package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A plain dialog of the consent part that the back key closes (AppCompatDialog). */
public class ContentDialog extends AppCompatDialog {
    public ContentDialog(Context context) {
        super(context);
    }
}
