package unnamed;

/** Kotlin's Unit value under the name some compiled files read it. */
public final class UnitValue {
    /**
     * The very object kotlin.Unit.INSTANCE, so identity checks against either agree.
     */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
