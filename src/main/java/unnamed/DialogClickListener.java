package unnamed;

import android.content.DialogInterface;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import java.util.Collections;

/**
 * Button listener of an app dialog. Kind 0 confirms taking a series off the reading list of the
 * home screen through DatabaseFactory.syncSeriesFavorites (its last-read date is cleared in the
 * background), and the rows follow the database. Every other kind only closes the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object context;

    /**
     * Leaves target and context null, so this constructor fits only kinds that just dismiss.
     */
    public DialogClickListener(int kind) {
        this(kind, null, null);
    }

    public DialogClickListener(int kind, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs target to be a SeriesEntity and context a HomeActivity; the casts
                // throw otherwise.
                final SeriesEntity series = (SeriesEntity) this.target;
                MangaRepository repository = ((HomeActivity) this.context).getStoreViewModel().repository;
                // Only the vanity url is sent, as a one-item list.
                new DatabaseFactory(0).syncSeriesFavorites(repository, Collections.singletonList(series.vanityUrl));
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
