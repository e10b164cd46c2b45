/*
 * Sets and reads the app's locale list on a LocaleManager passed as Object. Each method casts the
 * object, so any other type throws ClassCastException.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class AppLocaleManager {
    public static void setApplicationLocales2(Object o, LocaleList localeList) {
        ((LocaleManager) o).setApplicationLocales(localeList);
    }

    public static LocaleList getApplicationLocales2(Object o) {
        return ((LocaleManager) o).getApplicationLocales();
    }
}
