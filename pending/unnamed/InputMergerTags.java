/*
 * Builds the prefixed "InputMerger" log tag once at class load and checks that the result is not
 * null.
 */
package unnamed;

public abstract class InputMergerTags {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger2.tagWithPrefix("InputMerger");
        Checks.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"InputMerger\")");
        TAG = tagWithPrefix;
    }
}
