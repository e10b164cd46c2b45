/*
 * Captures the device's UTC offset in minutes and a lower-case language-country tag when loaded.
 * The getters call checkInitialized before returning either value, so they are meant to be read
 * after loading.
 */
package unnamed;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceLocaleInfo extends MeasurementComponent {

    public String localeTag;
    public long utcOffset;
    public AccountManager accountManager;
    public Boolean accountCheckResult;
    public long accountCheckTime;

    public DeviceLocaleInfo(AppMeasurementHolder holder) {
        super(holder);
    }

    @Override
    public final boolean loadLocaleInfo() {
        Calendar instance = Calendar.getInstance();
        // Zone and DST offsets are summed in milliseconds, then converted with truncation; for
        // example, 3,600,000 + 3,600,000 ms gives 120 minutes.
        this.utcOffset = TimeUnit.MINUTES.convert(
            instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET),
            TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        // Both parts are lower-cased with English rules, so a locale with language en and country
        // US gives the tag en-us.
        this.localeTag = TextJoiner.join(language, "-", locale.getCountry().toLowerCase(Locale.ENGLISH));

        return false;
    }

    public final long getUtcOffset() {
        checkInitialized();
        return this.utcOffset;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
