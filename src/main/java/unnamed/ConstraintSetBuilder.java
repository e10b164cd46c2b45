package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * A constraint set being read from XML: the constraints of each view by view id.
 */
public final class ConstraintSetBuilder {
    /**
     * Keyed by view id. createConstraint does not add to this map, so callers put entries here.
     */
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /**
     * A constraint from the attributes of a Constraint, Guideline, Barrier or ConstraintOverride
     * tag; its view id comes from android:id, and the tag's attributes fill the layout section.
     */
    public static ConstraintEntry createConstraint(Context context, AttributeSet attributes, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.override = override;
        // Yields -1 when the tag has no resource id, which matches the entry's default.
        entry.viewId = attributes.getIdAttributeResourceValue(-1);
        // All attributes go into the layout section only, so motion, propertySet and transform
        // stay empty.
        entry.layout.load(context, attributes);
        return entry;
    }
}
