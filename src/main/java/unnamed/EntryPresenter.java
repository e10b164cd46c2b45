package unnamed;

/**
 * A data source paired with the options it is read with; an interactor is built from the two.
 */
public final class EntryPresenter {
    /**
     * Both are stored as given; neither is checked for null.
     */
    public final Object source;
    public final Object options;

    public EntryPresenter(Object source, Object options) {
        this.source = source;
        this.options = options;
    }
}
