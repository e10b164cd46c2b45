/*
 * Checkable contract that adds an id and an internal checked-change listener hook.
 */
package unnamed;

import android.widget.Checkable;

public interface ExtendedCheckable extends Checkable {
    int getId();
    void setInternalOnCheckedChangeListener(InternalCheckedListener listener);
}
