/*
 * ConstraintLayout subclass that adds no behaviour. Its only constructor passes context,
 * attributes and default style attribute straight to the superclass, so it can only be built with
 * all three.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstrainedLayoutView extends ConstraintLayout {
    public ConstrainedLayoutView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
