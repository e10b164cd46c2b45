package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Where reader pages come from: a downloaded manga keeps its page files (written by the download
 * service) in its manga folder next to metadata.json; any other page is fetched through
 * get_manga_url and its image URL.
 */
public final class PageRepository {
    public static final String PAGE_URL_API = "https://api.viz.com/manga/get_manga_url";

    public final Context context;

    public PageRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The folder of a downloaded manga. */
    public static File mangaDir(Context context, String mangaId) {
        return new File(ExternalStorage.mangaDir(context, mangaId));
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

    /**
     * Asks the server for the page's image URL and decodes the image. Throws when the server
     * refuses (for example a page past a preview the user is not entitled to) or the image is
     * unreadable.
     */
    public final Bitmap loadRemotePage(String mangaId, int page) throws IOException {
        ArrayList<RequestParam> params = PrefsUtils.getRequestParams(this.context, true);
        params.add(new RequestParam("manga_id", mangaId));
        params.add(new RequestParam("page", String.valueOf(page)));
        JSONObject json = ApiClient.request("POST", PAGE_URL_API, params, false);
        String url;
        try {
            if (json.getInt("ok") != 1 || json.isNull("data")) {
                throw new IOException("No page " + page + " for manga " + mangaId);
            }
            url = json.getString("data");
        } catch (JSONException e) {
            throw new IOException("Bad page answer for manga " + mangaId, e);
        }
        HttpURLConnection connection = PrefsUtils.openConnection("GET", url);
        try {
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, decodeOptions());
            in.close();
            if (bitmap == null) {
                throw new IOException("Page " + page + " of manga " + mangaId + " is not an image");
            }
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    /** Pages are decoded at half size on low-memory devices. */
    private static BitmapFactory.Options decodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = MemoryFlags.lowMemory ? 2 : 1;
        return options;
    }
}
