package unnamed;

import androidx.fragment.app.Fragment;

/** Ties a search bar to the fragment whose series list it searches. */
public final class SeriesSearchListener {
    public final Fragment fragment;

    public SeriesSearchListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
