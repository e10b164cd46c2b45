/*
 * Input connection wrapper for an EditText that tells the editor about emoji metadata and sends
 * deletions through a span-aware helper first. The constructor writes two extras into the
 * EditorInfo only when an EmojiCompat instance exists and loadState returns 1. Both delete methods
 * let deleteSpanAtCursor try first and fall back to the wrapped connection only when it returns
 * false.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final BillingHelper deleteHelper;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper mutable, so its target can be replaced later.
        super(inputConnection, false);
        BillingHelper billingHelper = new BillingHelper(10);
        this.editText = editText;
        this.deleteHelper = billingHelper;
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.loadState() == 1) {
                // A null EditorInfo skips the extras. The fields above are already set, so the
                // wrapper still works.
                if (editorInfo == null) {
                    return;
                }
                // Creates the extras bundle when it is missing, so the puts below cannot hit null.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                CompatInternal helper = emojiCompat.helper;
                helper.getClass();
                BaseBundle extras = editorInfo.extras;
                FlatTable metadataList = (MetadataList) ((MetadataRepo) helper.metadataRepo).metadataList;
                // Offset of the version field; 0 means it is absent.
                int versionOffset = metadataList.offset(4);
                // The read adds the table's position to the field offset to get an absolute buffer
                // index. An absent field publishes version 0.
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        versionOffset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(versionOffset + metadataList.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.editText.getEditableText();
        this.deleteHelper.getClass();
        // The helper gets the first attempt. When it returns true, the wrapped connection is not
        // called.
        return BillingHelper.deleteSpanAtCursor(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.editText.getEditableText();
        this.deleteHelper.getClass();
        return BillingHelper.deleteSpanAtCursor(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
