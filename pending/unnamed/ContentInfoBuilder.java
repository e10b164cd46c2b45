package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects data, extras and flags, then produces a ContentInfoPayload through build.
 */
public interface ContentInfoBuilder {
    ContentInfoPayload build();

    void setData(Uri uri);

    void setExtras(Bundle bundle);

    void setFlags(int i);
}
