/*
 * Looks up a string value by key within one namespace of the owner's flags map, giving null when
 * the namespace or the key is absent.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzo;

import java.util.Map;

public final class FlagLookup implements zzo {
    public final String namespace;
    public final FlagOwner owner;

    public FlagLookup(FlagOwner owner, String namespace) {
        this.namespace = namespace;
        this.owner = owner;
    }

    @Override
    public final String zza(String key) {
        Map parts = (Map) owner.flags.get(namespace);
        return (parts == null || !parts.containsKey(key)) ? null : (String) parts.get(key);
    }
}
