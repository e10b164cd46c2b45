package unnamed;

import io.noties.markwon.Markwon;

import org.commonmark.node.Node;

/** Parses Markdown as a Markwon does, its plugins' parser settings included (see wj). */
public final class MarkdownVisitor {
    public final Markwon markwon;

    public MarkdownVisitor(Markwon markwon) {
        this.markwon = markwon;
    }

    /**
     * Returns the parsed tree only. Nothing is rendered here.
     */
    public Node parse(String markdown) {
        return markwon.parse(markdown);
    }
}
