package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where reader pages come from: a downloaded manga keeps its page files (written by the download
 * service) in its manga folder next to metadata.json; any other page is fetched by the reader's
 * WebNavigator.loadPageBitmap (get_manga_url, then its image URL).
 */
public final class PageRepository {
    public final Context context;

    public PageRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A downloaded page, or null when the file is not there or cannot be decoded. */
    public final Bitmap loadLocalPage(String mangaId, int page) {
        File file = WebNavigator.pageCacheFile(mangaId, this.context, page);
        if (!file.exists()) {
            return null;
        }
        InputStream in = WebNavigator.openPageStream(this.context, mangaId, page, file);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, decodeOptions());
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // the bitmap is already decoded
            }
        }
    }

    /** Pages are decoded at half size on low-memory devices. */
    private static BitmapFactory.Options decodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = MemoryFlags.lowMemory ? 2 : 1;
        return options;
    }
}
