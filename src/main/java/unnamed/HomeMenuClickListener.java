/*
 * Handles taps on the home menu buttons, one instance per button, and opens the matching screen
 * through the fragment's home activity. Kinds 0, 1 and 2 open continue reading, latest chapters
 * and the Voos main screen. Any other kind logs an analytics event and opens the browse screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.LatestChaptersActivity;
import com.ixlator.android.vizmangalib.voos.view.activity.VoosMainActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeMenuFragment fragment;

    public HomeMenuClickListener(HomeMenuFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The intent is built from the tapped view's context but started by the fragment's
                // home activity.
                Intent intent = new Intent(v.getContext(), ContinueReadingActivity.class);
                fragment.homeActivity.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(v.getContext(), LatestChaptersActivity.class);
                fragment.homeActivity.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(v.getContext(), VoosMainActivity.class);
                fragment.homeActivity.startActivity(intent3);
                return;
            // Only this path logs an analytics event, labelled with the store browse button text;
            // the other kinds open their screens without logging.
            default:
                HomeMenuFragment section = this.fragment;
                Analytics.logEvent(section.getContext(), section.homeActivity.getString(R.string.store_browse_button_text), "Genre", "Home", "GenreButton", null);
                HomeActivity homeActivity = section.homeActivity;
                homeActivity.startActivity(new Intent(v.getContext(), BrowseActivity.class));
        }

    }
}
