/*
 * A static pass-through to LocaleList.forLanguageTags, which parses comma-separated language tags.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleListHelper {
    public static LocaleList forLanguageTags(String str) {
        return LocaleList.forLanguageTags(str);
    }
}
