package unnamed;

import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

/**
 * Implemented by the activity component: fills the reader's injected fields (readerState, the
 * shared PageLinksParser).
 */
public interface ViewPagerReaderInjector {
    /**
     * Must run before the reader uses its injected fields.
     */
    void injectViewPagerReader(ViewPagerReader reader);
}
