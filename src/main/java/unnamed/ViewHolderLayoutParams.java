package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of an adapter item view; insetsDirty asks for its decoration insets to be
 * measured again.
 */
public class ViewHolderLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts true, so new params ask for their insets to be measured.
     */
    public boolean insetsDirty = true;

    public ViewHolderLayoutParams(int width, int height) {
        super(width, height);
    }
}
