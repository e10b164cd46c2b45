package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded manga live: one folder per manga under the app's external files folder (the
 * internal files folder when there is no external storage).
 */
public final class ExternalStorage {
    private ExternalStorage() {
    }

    public static boolean isExternalWritable() {
        // True only while mounted read-write. A read-only mount counts as not writable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The folder of one manga's pages and metadata.json. */
    public static String mangaDir(Context context, String mangaId) {
        File root = context.getExternalFilesDir(null);
        // Null while external storage isn't available, so the internal files folder is used.
        if (root == null) {
            root = context.getFilesDir();
        }
        // For example <root>/manga/<mangaId>. The folder isn't created here.
        return new File(new File(root, "manga"), mangaId).getAbsolutePath();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteRecursively(File file) {
        // Null for a plain file or on an IO error. Then only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // False when a child could not be deleted, since the folder is then not empty.
        return file.delete();
    }
}
