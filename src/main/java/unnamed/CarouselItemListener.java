package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlator.android.vizmangalib.carousel.CarouselView;

import java.util.List;

/**
 * Serves one carousel row of a CarouselAdapter: fills its pages with the row's image URLs and
 * passes taps on to the adapter's callback.
 */
public final class CarouselItemListener implements CarouselView.ImageListener, CarouselView.ImageClickListener {
    public final CarouselAdapter adapter;
    public final int row;

    public CarouselItemListener(CarouselAdapter adapter, int row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void setImageForPosition(int position, ImageView imageView) {
        List urls = (List) adapter.getItem(row);
        if (urls != null && position < urls.size()) {
            Glide.with(imageView).load((String) urls.get(position)).into(imageView);
        }
    }

    @Override
    public void onClick(int position) {
        if (adapter.carouselCallback != null) {
            adapter.carouselCallback.onCarouselClick(row, position);
        }
    }
}
