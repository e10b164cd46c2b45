package unnamed;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * A Markwon as SubscriptionScreenUpdater sets Markdown with it, step by step: its plugins (d), its
 * parser (b) and its renderer (c). Parsing and rendering are Markwon's own (parse, render).
 */
public final class wj {
    public final List<MarkdownPlugin> d = new ArrayList<>();
    public final TypeRegistry b;
    public final SharedState c;

    public wj(Markwon markwon) {
        // Wrapped in getPlugins' order, so d keeps Markwon's plugin order.
        for (MarkwonPlugin plugin : markwon.getPlugins()) {
            d.add(new MarkdownPlugin(plugin));
        }
        // The parser and the renderer are both built from the same markwon.
        b = new TypeRegistry(new MarkdownVisitor(markwon));
        c = new SharedState(markwon);
    }
}
