package unnamed;

import java.net.URI;

/**
 * Hears a tap on an image of a carousel row: the link the image opens, its position in the row and
 * the image's file name.
 */
public interface CarouselCallback {
    void onThumbnailSelected(URI link, int position, String filename);
}
