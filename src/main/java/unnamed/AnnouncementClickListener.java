package unnamed;

import android.content.Context;
import android.view.View;

import java.net.URI;

/**
 * Opens the announcement's URL when the announcement is tapped; an announcement without a URL
 * does nothing.
 */
public final class AnnouncementClickListener implements View.OnClickListener {
    public final Announcement announcement;
    public final Context context;

    public AnnouncementClickListener(Announcement announcement, Context context) {
        this.announcement = announcement;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        String url = announcement.url;
        // A null, empty or blank URL is ignored, so tapping such an announcement does nothing.
        if (url == null || url.trim().length() == 0) {
            return;
        }
        // Trimmed again because URI.create throws IllegalArgumentException on surrounding spaces.
        PrefsUtils.openUri(context, URI.create(url.trim()), false);
    }
}
