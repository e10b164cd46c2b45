/*
 * Element in a visitor pattern: accept passes this object to the visitor's visit.
 */
package unnamed;

public final class VisitableElement extends VisitableBase
{
    public VisitableElement() {
    }
    
    @Override
    public final void accept(final NodeVisitor nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
