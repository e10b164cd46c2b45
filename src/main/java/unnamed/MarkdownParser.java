package unnamed;

import org.commonmark.internal.DocumentParser;
import org.commonmark.node.Document;
import org.commonmark.node.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Parses Markdown fed line by line (parseLine) into document once finalizeBlocks is called;
 * options is the parser that does the work (see wj). Its inline content is parsed with the blocks,
 * so visitors, the inline steps still to run, stays empty.
 */
public final class MarkdownParser {
    /** The block types that commonmark parses by default. */
    public static final Object defaultBlockTypes = DocumentParser.getDefaultBlockParserTypes();

    public final Document document = new Document();
    public final ArrayList blocks;
    public final LinkedHashMap references = new LinkedHashMap();
    public final MarkdownVisitor options;
    public final List<MarkdownVisitorPlugin> visitors = new ArrayList<>();
    public final State parserState = new State();
    private final StringBuilder lines = new StringBuilder();

    /**
     * blockTypes is stored as passed in, not copied. inlineTypes is not kept.
     */
    public MarkdownParser(ArrayList blockTypes, MarkdownVisitor parser, ArrayList inlineTypes) {
        this.blocks = blockTypes;
        this.options = parser;
    }

    public void parseLine(CharSequence line) {
        // Each line gets its own newline. Nothing is parsed until finalizeBlocks runs.
        lines.append(line).append('\n');
    }

    /** Parses the lines fed so far into target, whose node is then the parser's root. */
    public void finalizeBlocks(Document target) {
        // The whole buffer is parsed on every call. Lines are never cleared, so later calls
        // include all earlier lines.
        Node child = options.parse(lines.toString()).getFirstChild();
        while (child != null) {
            // next must be read first: appendChild unlinks child from its old parent, and that
            // would end the walk.
            Node next = child.getNext();
            target.appendChild(child);
            child = next;
        }
        parserState.rootNode = new BlockNode(target);
    }

    /** Where the parsed document's node is kept. */
    public static final class State {
        public Object rootNode;
    }
}
