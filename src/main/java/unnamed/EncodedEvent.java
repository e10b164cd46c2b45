package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** An event already encoded for one destination: its name, extras, and the encodings it supports. */
public final class EncodedEvent implements EventInternal {
    /**
     * Shared and read-only: adding to the set throws. Encodings in it compare by name.
     */
    public static final Set<Encoding> supportedEncodings = Collections.unmodifiableSet(new HashSet<>(
            java.util.Arrays.asList(new Encoding("proto"), new Encoding("json"))));
    public final String name;
    public final String extras;

    public EncodedEvent(String name, String extras) {
        this.name = name;
        this.extras = extras;
    }
}
