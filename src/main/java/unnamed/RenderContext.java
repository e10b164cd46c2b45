package unnamed;

/** The context an inline step of a Markdown parse runs in (see MarkdownParser). */
public final class RenderContext {
    /**
     * The cache holder the inline step reads; it is set once and never replaced.
     */
    public final CacheHolder context;

    public RenderContext(CacheHolder context) {
        this.context = context;
    }
}
