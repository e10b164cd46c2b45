package unnamed;

/**
 * A store scroller of manga (volume) cells: a tap on a cell goes to callback with the scroller's
 * item type (MangaQuery's click kind delivers it).
 */
public abstract class MangaItemAdapter extends ChapterAdapterBase {
    public final ItemClickCallback callback;
    public final int itemType;

    protected MangaItemAdapter(SCROLLER_VIEW_TYPE viewType, ItemClickCallback callback) {
        super(viewType);
        this.callback = callback;
        this.itemType = viewType.ordinal();
    }
}
