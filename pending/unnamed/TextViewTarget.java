/*
 * Holds the TextView that this TextViewCallback implementation acts on.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewTarget implements TextViewCallback {
    public final TextView view;

    public TextViewTarget(TextView textView) {
        this.view = textView;
    }
}
