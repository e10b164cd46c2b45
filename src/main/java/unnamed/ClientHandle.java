package unnamed;

import android.content.Context;

import com.ixlator.android.vizmangalib.carousel.CarouselView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a promo carousel: holds the carousel view and the promo items (PromoItem) it pages
 * through; new items replace the old ones and set the page count.
 */
public final class ClientHandle {
    public final CarouselView carousel;
    public final Context context;
    public List values = new ArrayList();

    public ClientHandle(CarouselView carousel, Context context) {
        this.carousel = carousel;
        this.context = context;
    }

    /** Shows these items; an empty list leaves the page count as it was. */
    public void setItems(List items) {
        values = new ArrayList(items);
        if (!values.isEmpty()) {
            carousel.setPageCount(values.size());
        }
    }

    public void update(List items) {
        setItems(items);
    }

    /** Shows the offer-screen carousel items of a promo state (a PromoViewState); other states are ignored. */
    public void updateImages(Object state) {
        if (state instanceof PromoViewState) {
            List items = ((PromoViewState) state).getImages().get("offer_screen_carousel");
            if (items != null) {
                setItems(items);
            }
        }
    }

    public PromoItem itemAt(int position) {
        return (PromoItem) values.get(position);
    }
}
