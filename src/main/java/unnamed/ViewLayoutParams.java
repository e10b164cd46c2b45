package unnamed;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Layout parameters of the given width and wrapped height, as views built in code set them. */
public class ViewLayoutParams extends ConstraintLayout.LayoutParams {
    public ViewLayoutParams(int width) {
        // The height always wraps content; only the width comes from the caller.
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
