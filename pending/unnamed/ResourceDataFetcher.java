/*
 * Fetches data in one of two modes chosen by type. Mode 0 treats payload as a Context and source
 * as a content Uri, queries the Uri's _data column, and delivers a File. Any other mode treats
 * source as a ByteConverter and delivers the conversion of the byte-array payload. Both modes
 * report data source 1, and neither does any cleanup or cancel work.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class ResourceDataFetcher implements ResourceFetcher {
    /**
     * Only the _data column is requested; its string is used as the file path.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    /**
     * 0 selects the content-Uri mode and every other value selects byte conversion; how payload
     * and source are cast follows from this.
     */
    public final int type;
    public final Object payload;
    public final Object source;

    public ResourceDataFetcher(int type, Object payload, Object source) {
        this.type = type;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return File.class;
            default:
                return ((ByteConverter) this.source).getDataClass();
        }
    }

    @Override
    public final int getDataSource() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        switch (this.type) {
            case 0:
                // The query may return null, in which case path stays null and loading fails.
                Cursor cursor = ((Context) this.payload).getContentResolver().query((Uri) this.source, DATA_PROJECTION, null, null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        // Only the first row is read; an empty cursor leaves path null.
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // The cursor is closed even when getColumnIndexOrThrow throws for a
                        // missing column.
                        cursor.close();
                    }
                }
                // A null or empty path is reported to the callback as a FileNotFoundException
                // naming the Uri, rather than being thrown.
                if (TextUtils.isEmpty(path)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) this.source)));
                    return;
                } else {
                    callback.onDataReady(new File(path));
                    return;
                }
            default:
                // Conversion runs within this call, and its result goes straight to the callback.
                callback.onDataReady(((ByteConverter) this.source).convert((byte[]) this.payload));
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void cleanupFile() {
    }

    private final void cleanupBytes() {
    }

    private final void cancelFile() {
    }

    private final void cancelBytes() {
    }
}
