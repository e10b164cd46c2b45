/*
 * Appends a text node's text to the visitor's output builder. With an empty handler list in the
 * context it stops there. Otherwise it flushes the visitor's pending output and then throws
 * whatever InlineHelpers.unexpected builds from the handler iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextNodeVisitor implements NodeRenderer {

    public final TextContext context;

    public TextNodeVisitor(TextContext context) {
        this.context = context;
    }

    @Override
    public final void visit(NodeVisitor visitor, VisitableBase node) {

        String text = ((Item)node).text;
        ((TextBuilder)visitor.output).builder.append(text);

        ArrayList handlers = this.context.handlers;
        if (handlers.isEmpty()) {
            return;
        }

        visitor.flushPending();
        text.getClass();
        Iterator iterator = handlers.iterator();

        if (iterator.hasNext()) {
            throw InlineHelpers.unexpected(iterator);
        }
    }
}
