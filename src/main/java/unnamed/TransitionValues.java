/*
 * Holds a view with a map of named captured values and a list of transitions. Equality needs the
 * same view instance and equal maps, and toString lists each map entry on its own line.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues {
    public final ArrayList transitions = new ArrayList<>();
    public final HashMap values = new HashMap();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // The view is compared by identity and the values by content; transitions is left out of
        // both equals and hashCode.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String text = SqlBuilder.append(HashCombiner.newBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ")
                .append(this.view).append("\n").toString(), "    values:");
        HashMap map = this.values;
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Each key is cast to String, so a map holding another key type fails here with
            // ClassCastException.
            text = text + "    " + str + ": " + map.get(str) + "\n";
        }
        return text;
    }
}
