package unnamed;

import androidx.viewpager.widget.ViewPager;

/** The reader's pager callbacks, under the name the reader implements: ViewPager's page-change listener. */
public interface ReaderCallbacks extends ViewPager.OnPageChangeListener {
}
