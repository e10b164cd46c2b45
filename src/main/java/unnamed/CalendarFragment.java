package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A date picker's calendar page: its day frame shows while days (not years) are picked. */
public class CalendarFragment extends Fragment {
    /**
     * This stays null until something assigns it.
     */
    public View dayFrame;
}
