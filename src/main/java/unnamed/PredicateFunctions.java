/*
 * Packs six two-argument functions into one class, with the kind value picking which one invoke
 * runs. Kinds 0 and 1 look up a PropertyKey in one of two maps on a ConstantsContainer. Kinds 2 to
 * 4 compare two ChapterDetails or two SeriesEntity objects and return a Boolean, and kind 5
 * returns false for any pair. The public constants supply one shared instance per kind.
 */
package unnamed;

public final class PredicateFunctions implements SuspendFunction2
{
    public static final PredicateFunctions PROPERTY_CONSTANT_LOOKUP = new PredicateFunctions(0);
    public static final PredicateFunctions ANNOTATION_CONSTANT_LOOKUP = new PredicateFunctions(1);
    public static final PredicateFunctions COMPARE_IDS = new PredicateFunctions(2);
    public static final PredicateFunctions COMPARE_FLAGS = new PredicateFunctions(3);
    public static final PredicateFunctions COMPARE_SERIES = new PredicateFunctions(4);
    public static final PredicateFunctions ALWAYS_FALSE = new PredicateFunctions(5);
    /**
     * Chooses the branch in invoke; any value outside 0 to 4 behaves like kind 5.
     */
    public final int kind;

    public PredicateFunctions(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object p1) {
        // Each branch first casts both arguments to the types it expects, so passing the wrong
        // kind of object throws ClassCastException before any comparison is made.
        switch (this.kind) {
            case 0: {
                final ConstantsContainer container = (ConstantsContainer)o;
                Checks.checkParameterNotNull((Object)container, "$this$loadConstantFromProperty");
                Checks.checkParameterNotNull((Object)((PropertyKey)p1), "");
                // Kinds 0 and 1 differ only in the map they read: propertyConstants here and
                // annotationConstants in kind 1.
                return container.propertyConstants.get(p1);
            }
            case 1: {
                final ConstantsContainer container = (ConstantsContainer)o;
                Checks.checkParameterNotNull((Object)container, "$this$loadConstantFromProperty");
                Checks.checkParameterNotNull((Object)((PropertyKey)p1), "");
                return container.annotationConstants.get(p1);
            }
            case 2: {
                final ChapterDetails first = (ChapterDetails)o;
                final ChapterDetails second = (ChapterDetails)p1;
                Checks.checkParameterNotNull((Object)first, "");
                Checks.checkParameterNotNull((Object)second, "");
                // Kind 2 treats two chapters as the same item when their mangaCommonId values
                // match, whatever their other fields hold.
                return Checks.areEqual(first.mangaCommonId, second.mangaCommonId);
            }
            case 3: {
                final ChapterDetails first = (ChapterDetails)o;
                final ChapterDetails second = (ChapterDetails)p1;
                Checks.checkParameterNotNull((Object)first, "");
                Checks.checkParameterNotNull((Object)second, "");
                final boolean b = first.isDownloaded == second.isDownloaded;
                // True only when both chapters have the same downloaded flag and either both have
                // accessType 1 or neither does. Example: both downloaded, with accessType 1 and 2,
                // gives false; both downloaded, with accessType 0 and 2, gives true.
                return (1 == first.accessType) == (1 == second.accessType) && b;
            }
            case 4: {
                final SeriesEntity first = (SeriesEntity)o;
                final SeriesEntity second = (SeriesEntity)p1;
                Checks.checkParameterNotNull((Object)first, "");
                Checks.checkParameterNotNull((Object)second, "");
                // Series are matched on id alone.
                return Checks.areEqual(first.id, second.id);
            }
            default: {
                final ListEntry first = (ListEntry)o;
                final ListEntry second = (ListEntry)p1;
                // Returns false for every pair, although the casts above still require both
                // arguments to be ListEntry objects or null.
                return Boolean.FALSE;
            }
        }
    }
}
