package unnamed;

import java.net.URI;
import java.util.List;

/**
 * Carousel tap on the home screen: the tapped promo's link opens through the fragment's
 * imageClick, with the promo's position and label.
 */
public final class ImageClickCallback implements CarouselCallback {
    public final HomeScrollerFragment fragment;
    public final List items;

    public ImageClickCallback(HomeScrollerFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onCarouselClick(int row, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        PromoItem item = (PromoItem) items.get(position);
        fragment.imageClick(URI.create(item.url), position, item.label);
    }
}
