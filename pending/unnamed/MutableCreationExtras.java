/*
 * Copies another extras map at construction; the int constructor ignores its argument and copies
 * EmptyExtras.INSTANCE.
 */
package unnamed;

public final class MutableCreationExtras extends ExtrasBase {
    public MutableCreationExtras(ExtrasBase initialExtras) {
        this.map.putAll(initialExtras.map);
    }

    public MutableCreationExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }
}
