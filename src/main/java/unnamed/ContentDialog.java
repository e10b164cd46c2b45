package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A dialog of the consent part that the back key closes: the sheet of a consent screen (BottomSheetDialog). */
public class ContentDialog extends BottomSheetDialog {
    public ContentDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource id handed to BottomSheetDialog. The one-argument constructor uses
     * the default theme.
     */
    public ContentDialog(Context context, int theme) {
        super(context, theme);
    }
}
