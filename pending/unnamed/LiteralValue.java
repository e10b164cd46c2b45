/*
 * Holds a literal string as a visitable node that hands itself to the registry's literal visit and
 * describes itself as literal=value.
 */
package unnamed;

public final class LiteralValue extends VisitableBase {
    public String literal;

    public LiteralValue(String literal) {
        super();
        this.literal = literal;
    }

    @Override
    public final void accept(TypeRegistry v) {
        v.visitLiteral(this);
    }

    @Override
    public final String describe() {
        return "literal=" + this.literal;
    }
}
