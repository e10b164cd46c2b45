package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.services.DeleteManga;

/**
 * The confirm button of "delete this volume" (kind 2, the only one the code creates): the volume
 * is marked for deletion (pending action 2, which DeleteManga waits for) off the main thread, then
 * its removal is queued.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String mangaId;

    public DeleteClickListener(int kind, Context context, String mangaId) {
        this.kind = kind;
        this.context = context;
        this.mangaId = mangaId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The application context outlives the dialog's activity, which may be gone when the
        // thread runs.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            // Marked before its removal is queued, so DeleteManga finds the pending action when it
            // starts.
            new MangaRepository((VizApp) appContext).updateDownloaded(2, 0L, mangaId, false);
            Intent intent = new Intent(appContext, DeleteManga.class);
            intent.putExtra("manga_id", mangaId);
            DeleteManga.enqueueDelete(appContext, intent);
        }).start();
    }
}
