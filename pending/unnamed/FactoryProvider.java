/*
 * Each a() call returns an object chosen by kind: kind 0 builds a new vi2 around the owner, and
 * every other kind returns owner.p().
 */
package unnamed;

public final class FactoryProvider implements do1 {

    public final int kind;
    public final wi2 owner;

    public FactoryProvider(wi2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new vi2(this.owner);
            default:
                return this.owner.p();
        }
    }
}
