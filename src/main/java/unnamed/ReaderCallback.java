package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

/**
 * A success callback whose kind picks what receives the result. Kind 6 is the reader's page
 * selector: an Integer result is the page to show. Kinds 7 to 10 hand the result to a database
 * task (the favourites and sync steps).
 */
public class ReaderCallback implements OnSuccessListener {
    public final Object host;
    public final int kind;

    public ReaderCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 6:
                // A result of any other type is ignored, and the page stays as it is.
                if (result instanceof Integer) {
                    ((ViewPagerReader) this.host).goToPage((Integer) result);
                }
                return;
            // Every kind other than 6, not only 7 to 10, casts host to DatabaseTask, so any other
            // host throws ClassCastException.
            default:
                ((DatabaseTask) this.host).invoke(result);
        }
    }
}
