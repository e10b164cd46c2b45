/*
 * Keeps the promo carousel's item list and page count in step. updateImages picks the offer-screen
 * list out of a PromoViewState, setItems copies a non-empty list and tells the carousel how many
 * pages it has, and itemAt reads back the item for a page. The int constructor leaves carousel and
 * context null, so setItems must not get a non-empty list on such a holder, because it calls the
 * carousel.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.ixlator.android.vizmangalib.carousel.CarouselView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a promo carousel: holds the carousel view and the promo items (PromoItem) it pages
 * through; new items replace the old ones and set the page count. Kind 11 instead holds the views
 * of the feedback form (FeedbackActivity): the e-mail and message fields and the submit button.
 */
public final class ClientHandle {
    public final CarouselView carousel;
    public final Context context;
    public List values = new ArrayList();
    public int kind;
    public View emailField;
    public View messageField;
    public View submitButton;

    public ClientHandle(CarouselView carousel, Context context) {
        this.carousel = carousel;
        this.context = context;
    }

    /** A holder of the given kind without a carousel; FeedbackActivity sets the form's views. */
    public ClientHandle(int kind) {
        this.kind = kind;
        this.carousel = null;
        this.context = null;
    }

    /** Shows these items; an empty list leaves the shown items and page count as they were. */
    public void setItems(List items) {
        if (!items.isEmpty()) {
            // A fresh ArrayList, so later changes to the caller's list don't change the pages
            // already counted.
            values = new ArrayList(items);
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

    /**
     * position must be below the current item count, and the cast expects every stored item to be
     * a PromoItem.
     */
    public PromoItem itemAt(int position) {
        return (PromoItem) values.get(position);
    }
}
