package unnamed;

import org.commonmark.node.Node;

/** The node of a parsed Markdown document (see MarkdownParser). */
public final class BlockNode {
    public final Node node;

    public BlockNode(Node node) {
        // Holds the commonmark node as given, without copying its child tree.
        this.node = node;
    }
}
