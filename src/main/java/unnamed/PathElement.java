package unnamed;

import org.json.JSONObject;

/**
 * One step of the path from a screen's root view to a view: the view's class and, where given,
 * its position, id, text, tag, description and hint.
 */
public final class PathElement {
    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public PathElement(JSONObject component) {
        this.className = component.optString("class_name");
        // index is -1 when the JSON gives none.
        this.index = component.optInt("index", -1);
        // id and match_bitmask default to 0 when absent; the string fields default to empty.
        this.id = component.optInt("id");
        this.text = component.optString("text");
        this.tag = component.optString("tag");
        this.description = component.optString("description");
        this.hint = component.optString("hint");
        this.matchBitmask = component.optInt("match_bitmask");
    }
}
