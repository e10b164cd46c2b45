package unnamed;

import android.os.Bundle;

/**
 * Reader view-model event: the analytics attributes of the manga being read (may be null).
 */
public final class SetEventAttributes {
    public final Bundle attributes;

    /**
     * attributes may be null; toString then shows "attributes=null".
     */
    public SetEventAttributes(Bundle attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "SetEventAttributes(attributes=" + attributes + ")";
    }
}
