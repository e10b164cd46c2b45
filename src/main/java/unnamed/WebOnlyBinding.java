package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.viz.wsj.android.R;

/** The text of a series read on the web only (component_read_on_web, merged into its parent). */
public final class WebOnlyBinding {
    public final ViewGroup root;
    public final AppCompatTextView tvWebOnlyDesc;

    private WebOnlyBinding(ViewGroup root, AppCompatTextView tvWebOnlyDesc) {
        this.root = root;
        this.tvWebOnlyDesc = tvWebOnlyDesc;
    }

    /** Inflates the layout into parent, which becomes the binding's root. */
    public static WebOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a parent and no attachToRoot argument, inflate attaches to the parent, as a merge
        // layout needs. The layout's views land directly in parent.
        inflater.inflate(R.layout.component_read_on_web, parent);
        // Searched from parent, so another view with this id that comes earlier in parent is found
        // first.
        AppCompatTextView text = parent.findViewById(R.id.tv_web_only_desc);
        // Fails at once, naming the missing id, rather than returning a binding with a null view.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(R.id.tv_web_only_desc));
        }
        return new WebOnlyBinding(parent, text);
    }
}
