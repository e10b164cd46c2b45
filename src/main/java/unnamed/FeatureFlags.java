package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class FeatureFlags {
    public final RemoteConfigBackend config;
    public final List keys;
    public LinkedHashMap values;
    public final PrefsStore store;
    /**
     * Whether the marketing SDK's link tracking runs, which resolves its redirect links before they
     * open; that SDK is a stand-in here (stubs/) and starts none, so web links open directly.
     */
    public static boolean sessionEnabled;

    public FeatureFlags(RemoteConfigBackend featureConfig, PrefsStore contextHolder) {
        this.config = featureConfig;
        this.store = contextHolder;
        this.keys = CollectionUtils.listOf(new String[]{"FF_consentManagement", "FF_moreLikeThisTab"});
        this.values = new LinkedHashMap();
        LinkedHashMap storedValues = new LinkedHashMap();
        Iterator iterator = this.keys.iterator();
        while (iterator.hasNext()) {
            String flagName = (String) iterator.next();
            String prefixKey = prefixKey(flagName);
            Checks.checkNotNullParameter(prefixKey, "key");
            Context context = this.store.context;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // 1: not stored, 2: stored true, 3: stored false
            int state = !defaultSharedPreferences.contains(prefixKey) ? 1 : defaultSharedPreferences.getBoolean(prefixKey, false) ? 2 : 3;
            Boolean storedValue = state == 1 ? null : Boolean.valueOf(state == 2);
            if (storedValue != null) {
                storedValues.put(flagName, storedValue);
            }
        }
        this.values.putAll(storedValues);
        this.config.fetchAndActivate().addOnCompleteListener(new CompleteListener(this, 26));
    }

    public static String prefixKey(String flagName) {
        return ArrayFactory.concat("prod_", flagName);
    }

    /** The remote value of a key, as the older membership screens read it. */
    public final String getString(String flagName) {
        return readValue(flagName);
    }

    public final String readValue(String flagName) {
        // The remote value wins over the default; a key with neither reads as "".
        return this.config.getString(prefixKey(flagName));
    }
}
