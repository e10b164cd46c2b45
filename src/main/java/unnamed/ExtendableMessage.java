package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A metadata proto message that carries extension values (annotation lists, constant values),
 * keyed by the extension they belong to.
 */
public abstract class ExtendableMessage {
    /**
     * One value per extension key. Keys are matched by equals and hashCode.
     */
    public final Map<Object, Object> extensions = new HashMap<>();

    public boolean hasExtension(Object extension) {
        return extensions.containsKey(extension);
    }

    public Object getExtension(Object extension) {
        // Null when the extension isn't set. hasExtension tells that apart from a stored null.
        return extensions.get(extension);
    }

    public void setExtension(Object extension, Object value) {
        // Setting an extension again replaces the earlier value.
        extensions.put(extension, value);
    }
}
