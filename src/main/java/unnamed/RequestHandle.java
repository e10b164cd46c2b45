package unnamed;

import java.util.List;

/**
 * A type parameter: its position in its owner's parameter list and its upper bounds.
 */
public interface RequestHandle extends Classifier {
    /**
     * Index and bounds are read-only here; the interface offers no way to set them.
     */
    int getIndex();

    List<ItemType> getUpperBounds();
}
