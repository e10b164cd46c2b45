package unnamed;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps for decoding and takes back the ones no longer used.
 */
public interface BitmapProvider {
    /**
     * Gives the bitmap back for later reuse; the caller should not draw into it afterwards.
     */
    void putBitmap(Bitmap bitmap);

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /** A bitmap whose pixels may hold old content. */
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
