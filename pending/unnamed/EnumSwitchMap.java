/*
 * Table sized to ItemKind's value count whose indices 1 to 5 map to themselves; the others stay 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$ItemKind;

    static {
        // ItemKind needs at least six values, or the writes below throw during class
        // initialization.
        int[] map = new int[ItemKind.values().length];
        map[1] = 1;
        map[2] = 2;
        map[3] = 3;
        map[4] = 4;
        map[5] = 5;
        $SwitchMap$unnamed$ItemKind = map;
    }
}
