package unnamed;

import android.widget.ImageView;

/** Fills the image of one page of a carousel (CarouselView). */
public interface ThumbnailLoader {
    /**
     * index is the page's position in the carousel, and imageView shows that page.
     */
    void loadThumbnail(int index, ImageView imageView);
}
