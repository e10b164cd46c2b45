package unnamed;

/** An inline step of a Markdown parse (see MarkdownParser). */
public interface MarkdownVisitorPlugin {
    /**
     * Acts on the context it is given. This interface sets no order between steps.
     */
    void apply(RenderContext context);
}
