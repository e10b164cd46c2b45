/*
 * Hands the clip data of a drop event to a view's content receiver, after first requesting
 * drag-and-drop permissions for the event. The text-view variant also moves the cursor to the drop
 * point before the content is received. Both methods build the payload with the platform builder
 * on API 31 and newer, and with a compat builder below that. Source value 3 is passed in both
 * cases.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean handleDropOnView(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder builderBuild;
        // The platform content-info builder exists only from API 31, so older devices fill the
        // compat builder's fields directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builderBuild = new ContentInfoBuilderApi31(clipData, 3);
        } else {
            ContentInfoCompatBuilder compatBuilder = new ContentInfoCompatBuilder();
            builderBuild = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 3;
        }
        ViewContentReceiver.performReceiveContent(view, builderBuild.build());
        return true;
    }

    /**
     * Returns true on every normal path; an exception from the receiver still propagates once the
     * batch edit has ended.
     */
    public static boolean handleDropOnTextView(DragEvent dragEvent, TextView textView, Activity contextWrapper) {
        contextWrapper.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the selection change and the received content into one edit, and
        // the finally block closes it even if receiving throws.
        textView.beginBatchEdit();
        try {
            // Collapses the selection to the character offset under the drop point; the cast
            // requires the view's text to be Spannable.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentInfoBuilder builderBuild;
            if (Build.VERSION.SDK_INT >= 31) {
                builderBuild = new ContentInfoBuilderApi31(clipData, 3);
            } else {
                ContentInfoCompatBuilder compatBuilder = new ContentInfoCompatBuilder();
                builderBuild = compatBuilder;
                compatBuilder.clip = clipData;
                compatBuilder.source = 3;
            }
            ViewContentReceiver.performReceiveContent(textView, builderBuild.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }
}
