package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlator.android.vizmangalib.carousel.CarouselView;

/**
 * Fills a carousel page with the image of the promo item at that position (kind 0).
 */
public final class CarouselImageListener implements CarouselView.ImageListener {
    public final ClientHandle holder;
    public final int kind;

    public CarouselImageListener(ClientHandle holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void setImageForPosition(int position, ImageView imageView) {
        if (position < holder.values.size()) {
            Glide.with(imageView).load(holder.itemAt(position).url).into(imageView);
        }
    }
}
