package unnamed;

/** The view contexts (ViewContext) that SeriesListHandler gives a series list's rows. */
public final class SeriesQueryContext {
    public static final ViewContext BROWSE = ViewContext.BROWSE;
    public static final ViewContext PURCHASES = ViewContext.PURCHASES;
    public static final ViewContext DOWNLOADS = ViewContext.DOWNLOADS;

    /**
     * Holds constants only and is never instantiated.
     */
    private SeriesQueryContext() {
    }
}
