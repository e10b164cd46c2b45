package unnamed;

/** The empty list that the consent lists start with (Kotlin's emptyList(), as EmptyIterables). */
public final class EmptyItemList extends EmptyIterables {
    /**
     * The only instance; the private constructor stops any other from being made.
     */
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }
}
