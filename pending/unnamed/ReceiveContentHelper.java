/*
 * Pastes received clip content into a TextView. For any payload whose source is not 2, each clip
 * item is turned into text and put at the selection, and null is returned to mark the content as
 * consumed. Source 2 content is returned unchanged for the caller to handle.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class ReceiveContentHelper {
    public static ReceivedContent onReceiveContent(View view, ReceivedContent content) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(content);
        }
        ReceivedContentData data = content.data;
        if (data.getSource() != 2) {
            ClipData clip = data.getClip();
            int flags = data.getFlags();
            // Assumes the view is a TextView holding an Editable; any other view throws
            // ClassCastException here.
            TextView textView = (TextView) view;
            Editable editable = (Editable) textView.getText();
            Context context = textView.getContext();
            boolean inserted = false;
            for (int i = 0; i < clip.getItemCount(); i++) {
                ClipData.Item itemAt = clip.getItemAt(i);
                CharSequence coerceToText;
                // Flag bit 1 asks for plain text, so a Spanned result is flattened to a String and
                // loses its styling.
                if ((flags & 1) != 0) {
                    coerceToText = itemAt.coerceToText(context);
                    if (coerceToText instanceof Spanned) {
                        coerceToText = coerceToText.toString();
                    }
                } else {
                    coerceToText = itemAt.coerceToStyledText(context);
                }
                // Items that yield no text are skipped, and they do not count as the first
                // insertion.
                if (coerceToText != null) {
                    // The first text replaces the selection. min and max handle a backwards
                    // selection, and the clamp turns -1 into 0. E.g. start 7, end 3 moves the
                    // cursor to 7 and then replaces 3..7.
                    if (!inserted) {
                        int selectionStart = Selection.getSelectionStart(editable);
                        int selectionEnd = Selection.getSelectionEnd(editable);
                        int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                        int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                        Selection.setSelection(editable, max2);
                        editable.replace(max, max2, coerceToText);
                        inserted = true;
                    } else {
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                    }
                }
            }
            return null;
        }
        return content;
    }
}
