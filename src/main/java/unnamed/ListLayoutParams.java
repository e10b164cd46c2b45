/*
 * Margin-aware layout params with no fields of its own; each constructor passes straight to the
 * matching MarginLayoutParams constructor: from sizes, from XML attributes, or from other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public ListLayoutParams(final int width, final int height) {
        super(width, height);
    }

    public ListLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public ListLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
