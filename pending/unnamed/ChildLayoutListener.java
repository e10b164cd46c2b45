/*
 * Layout listener that is also told a child's bounds and flags and given an output array.
 */
package unnamed;

import android.view.View;

public interface ChildLayoutListener extends LayoutListener {
    void onChildLayout(View child, int left, int top, int right, int bottom,
                       int flags, int[] output);
}
