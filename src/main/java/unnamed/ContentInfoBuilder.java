/*
 * Declares a builder that takes a data URI, extras and flags and produces a ContentInfoCompat.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setData(Uri uri);

    void setExtras(Bundle bundle);

    void setFlags(int i);
}
