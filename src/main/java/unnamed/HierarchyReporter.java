package unnamed;

import java.util.ArrayList;

/**
 * Reports problems met while reading class declarations.
 */
public interface HierarchyReporter {
    void reportCannotInferVisibility(DescriptorNode descriptor);

    /**
     * unresolvedClasses lists the classes of this hierarchy that could not be found.
     */
    void reportIncompleteHierarchy(ClassNode classNode, ArrayList<?> unresolvedClasses);
}
