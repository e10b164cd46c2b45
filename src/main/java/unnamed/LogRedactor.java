package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Strings that must not appear in logs, with the text that replaces them.
 */
public final class LogRedactor {
    /**
     * redact locks on LogRedactor.class, so writers to this public map must hold that lock too.
     * Otherwise iteration can throw ConcurrentModificationException.
     */
    public static final HashMap<String, String> replacements = new HashMap<>();

    private LogRedactor() {
    }

    public static synchronized String redact(String message) {
        String result = message;
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            // Keys are replaced in HashMap order, so a later key can match text an earlier
            // replacement produced.
            result = result.replace(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
