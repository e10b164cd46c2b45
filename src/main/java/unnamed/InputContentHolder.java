/*
 * Accessors for input content: its clip description, content and link Uris and extras, plus a way
 * to release its permission.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentHolder {
    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();

    Object getExtras();

    void releasePermission();
}
