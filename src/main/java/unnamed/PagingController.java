package unnamed;

/**
 * The host of the reader pages: a page view asks it to move to another page.
 */
public interface PagingController {
    /**
     * Nothing here checks page against the number of pages.
     */
    void goToPage(int page);
}
