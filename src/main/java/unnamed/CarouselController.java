package unnamed;

import android.content.Context;

import com.ixlator.android.vizmangalib.carousel.CarouselView;

import java.util.List;

/**
 * Drives a carousel view shown through binding (its view is the CarouselView). On
 * VMSubscriptionFragment it drives the offer carousel (carouselView) through a ClientHandle.
 */
public final class CarouselController implements CarouselAdapter2 {
    public FragmentChapterListBinding binding;
    public CarouselView carouselView;
    public ClientHandle handle;

    /**
     * This form leaves carouselView and handle null, so setItems throws NullPointerException
     * unless handle is set later.
     */
    public CarouselController(FragmentChapterListBinding binding) {
        this.binding = binding;
    }

    public CarouselController(CarouselView carouselView, Context context) {
        this.carouselView = carouselView;
        // The handle is made once here and drives the given carousel with the context.
        this.handle = new ClientHandle(carouselView, context);
    }

    @Override
    public void setItems(List items) {
        handle.setItems(items);
    }
}
