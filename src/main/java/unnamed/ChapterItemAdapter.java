package unnamed;

/**
 * A store scroller of chapter cells: a tap on a cell goes to onChapterClick with the selected
 * index (MangaQuery kind 0 delivers it).
 */
public abstract class ChapterItemAdapter extends ChapterAdapterBase {
    public final ItemClickCallback onChapterClick;
    public int selectedIndex = -1;

    protected ChapterItemAdapter(SCROLLER_VIEW_TYPE viewType, ItemClickCallback onChapterClick) {
        super(viewType);
        this.onChapterClick = onChapterClick;
    }
}
