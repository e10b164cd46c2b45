/*
 * Adapts a TextView to TextViewCallback by holding it in a final field.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewWrapper implements TextViewCallback {
  public final TextView textView;

  public TextViewWrapper(TextView textView) {
    this.textView = textView;
  }
}
