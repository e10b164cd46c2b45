package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
/**
 * Fills a carousel page with the image of the promo item at that position (kind 0).
 */
public final class CarouselImageListener implements ThumbnailLoader {
    public final ClientHandle holder;
    public final int kind;

    public CarouselImageListener(ClientHandle holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** The same listener for the carousel that a CarouselController drives. */
    public CarouselImageListener(CarouselController controller, int kind) {
        this(controller.handle, kind);
    }

    @Override
    public void loadThumbnail(int position, ImageView imageView) {
        // Positions past the end of the holder's values are skipped, so a page bound before its
        // item arrives keeps whatever image it had.
        if (position < holder.values.size()) {
            Glide.with(imageView).load(holder.itemAt(position).url).into(imageView);
        }
    }
}
