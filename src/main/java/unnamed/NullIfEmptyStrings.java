/*
 * Returns null for a null or empty string and the string itself otherwise; DEFAULT_VALUE is 0.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public abstract class NullIfEmptyStrings {
    public static final int DEFAULT_VALUE = 0;

    static {
        Pattern.compile("");
    }

    public static String nullIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }
}
