/*
 * Double dispatch: accept hands this node straight back to the visitor.
 */
package unnamed;

public final class NodeAcceptor extends VisitableBase {
    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
