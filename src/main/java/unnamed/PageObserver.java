package unnamed;

import androidx.lifecycle.Observer;

import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

/** The reader's chapter and page observer, as the reader names it: hands each value on to the ReaderEventHandler of the same kind. */
public final class PageObserver implements Observer {
    public final ReaderEventHandler handler;

    public PageObserver(ViewPagerReader reader, int kind) {
        this.handler = new ReaderEventHandler(reader, kind);
    }

    @Override
    public void onChanged(Object value) {
        // Every value is forwarded unchanged to the single handler made in the constructor.
        this.handler.onChanged(value);
    }
}
