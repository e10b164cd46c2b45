package unnamed;

/**
 * Hears a tap on an image of a carousel row: the row and the image's position in it.
 */
public interface CarouselCallback {
    void onCarouselClick(int row, int position);
}
