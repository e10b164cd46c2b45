package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The annotation classes that could not be found in the module; an annotation of such a class is
 * still kept, by name.
 */
public final class DataSource {
    /**
     * Insertion ordered; a class name recorded twice is kept once.
     */
    public final Set<String> notFoundClasses = new LinkedHashSet<>();

    public void recordNotFound(String className) {
        notFoundClasses.add(className);
    }
}
