package unnamed;

/**
 * Reader view-model state: the manga around the one being read (first the next manga, second its
 * parent volume, third the next volume), or null while unknown.
 */
public final class PageStateEvent {
    public final ItemHolder holder;

    /**
     * The holder is stored as given, null included.
     */
    public PageStateEvent(ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public String toString() {
        return "PageStateEvent(holder=" + holder + ")";
    }
}
