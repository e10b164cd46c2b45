package unnamed;

import io.noties.markwon.MarkwonPlugin;

/** One of a Markwon's plugins (see wj). */
public final class MarkdownPlugin {
    /**
     * Holds the plugin as given and adds no behaviour.
     */
    public final MarkwonPlugin plugin;

    public MarkdownPlugin(MarkwonPlugin plugin) {
        this.plugin = plugin;
    }
}
