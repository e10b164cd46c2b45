package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A parameter an event mapping sends with its event: a fixed value, or the text of the view the
 * path leads to.
 */
public final class ParameterElement {
    public final String name;
    public final String value;
    public final List<PathElement> path;
    public final String pathType;

    public ParameterElement(JSONObject component) {
        // optString gives an empty string, never null, when name or value is absent.
        this.name = component.optString("name");
        this.value = component.optString("value");
        // Without path_type, the path counts as absolute.
        this.pathType = component.optString("path_type", "absolute");
        ArrayList<PathElement> elements = new ArrayList<>();
        JSONArray array = component.optJSONArray("path");
        // A missing path array, or entries that are not objects, leave path empty or shorter;
        // nothing throws.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    elements.add(new PathElement(item));
                }
            }
        }
        this.path = elements;
    }
}
