package unnamed;

import java.net.URI;

/**
 * Carousel tap on the home screen: the tapped promo's link opens through the fragment's
 * imageClick, with the promo's position and label.
 */
public final class ImageClickCallback implements CarouselCallback {
    public final HomeScrollerFragment fragment;
    public final java.util.List items;

    public ImageClickCallback(HomeScrollerFragment fragment, java.util.List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onThumbnailSelected(URI link, int position, String filename) {
        // The label arrives here as filename and goes on as imageClick's third argument.
        fragment.imageClick(link, position, filename);
    }
}
