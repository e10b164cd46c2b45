package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet dialog of a consent screen under the name the SDK list filter keeps it. */
public class ThemeConfig extends BottomSheetDialog {
    public ThemeConfig(Context context) {
        super(context);
    }

    public ThemeConfig(Context context, int theme) {
        super(context, theme);
    }
}
