package unnamed;

/** Hears a tap on the page of a carousel (CarouselViewPager) at this index. */
public interface ImageClickListener {
    /**
     * Implementations check index against their own list, since it may be out of range.
     */
    void onItemClick(int index);
}
