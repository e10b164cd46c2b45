package unnamed;

import java.util.List;

/** A carousel that shows the promo items it is given (VMSubscriptionFragment's CarouselController). */
public interface CarouselAdapter2 {
    /**
     * The list is raw, so item types are not checked at compile time.
     */
    void setItems(List items);
}
