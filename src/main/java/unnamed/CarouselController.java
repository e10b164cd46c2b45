package unnamed;

/**
 * Drives a carousel view shown through binding (its view is the CarouselView).
 */
public final class CarouselController {
    public FragmentChapterListBinding binding;

    public CarouselController(FragmentChapterListBinding binding) {
        this.binding = binding;
    }
}
