package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under its minified name, as some compiled files return it. */
public final class m95 {
    /**
     * Always the single Unit instance, so identity checks against it hold.
     */
    public static final Unit a = Unit.INSTANCE;

    private m95() {
    }
}
