package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The constraints of one view in a constraint set, read from XML: its sections (Layout, Motion,
 * PropertySet, Transform) keep the attributes given for them, and customValues the custom
 * attributes by name.
 */
public final class ConstraintEntry {
    /**
     * Stays -1 when the tag has no android:id.
     */
    public int viewId = -1;
    public boolean override;
    public final Layout layout = new Layout();
    public final Section motion = new Section();
    public final Section propertySet = new Section();
    public final Section transform = new Section();
    public final HashMap<String, Object> customValues = new HashMap<>();

    /** The attributes of one section, by attribute name. */
    public static class Section {
        /**
         * Keeps the attributes in the order the XML gives them. A repeated name keeps its last
         * value.
         */
        public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

        public void load(Context context, AttributeSet attributes) {
            int count = attributes.getAttributeCount();
            for (int i = 0; i < count; i++) {
                // Every attribute is copied as raw text, android:id included. Nothing is parsed or
                // checked here.
                values.put(attributes.getAttributeName(i), attributes.getAttributeValue(i));
            }
        }
    }

    /** The layout section, which also marks guidelines and barriers. */
    public static final class Layout extends Section {
        public boolean isGuideline;
        /**
         * Both keep their defaults (false and -1) unless a caller sets them, because loading
         * attributes does not touch them.
         */
        public int barrierDirection = -1;
    }
}
