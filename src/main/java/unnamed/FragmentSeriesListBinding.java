/*
 * One binding class serves three layouts: the series list screen, an SDK list row and a vendor
 * list row. Each constructor fills only its own group of fields and leaves every other field null,
 * so code must read only the group of the layout it built. bind looks up the series list views one
 * by one and throws, naming the first missing id. The two row constructors take views that were
 * found already.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/** Views of R.layout.fragment_series_list: the indexed list, and the empty state with its message and buttons. */
public final class FragmentSeriesListBinding implements ViewBinding {
    /**
     * getRoot returns this for all three layouts, and it always holds the same view as root.
     */
    private final View rootView;
    public final LinearLayout content;
    public final MaterialButton mbNoContent;
    public final MaterialButton mbNoContentLogin;
    public final MaterialTextView mtvNoContent;
    public final MaterialTextView messageText;
    public final FrameLayout noContent;
    public final IndexFastScrollRecyclerView recyclerviewSeriesList;
    /** The views of an SDK list row (R.layout.ot_sdk_list_item), which the first commit's SDK list binds under this name. */
    public final View root;
    /**
     * Set only by the SDK row constructor; null for the other two layouts.
     */
    public final View alwaysActiveText;
    public final View itemLayout;
    public final View sdkDescription;
    public final View sdkName;
    /**
     * Shared by both row layouts: it holds the SDK row's switch or the vendor row's consent
     * switch.
     */
    public final View switchButton;
    public final View divider;
    /**
     * Also shared by both rows: a plain View for the SDK row and a TextView for the vendor row.
     */
    public final View poweredByLogo;
    /** The views of a vendor list row (R.layout.ot_vendors_list_item), which the first commit's vendor list (z) binds under this name. */
    public final View legitIntSwitch;
    public final View showMore;
    public final View vendorName;
    /**
     * The vendor row's divider. The SDK row uses divider instead, so each row leaves the other's
     * field null.
     */
    public final View dividerView;
    public final View vlItems;

    /**
     * Only bind calls this, after it has found every view non-null.
     */
    private FragmentSeriesListBinding(View rootView, LinearLayout content, MaterialButton mbNoContent,
                                      MaterialButton mbNoContentLogin, MaterialTextView mtvNoContent,
                                      MaterialTextView messageText, FrameLayout noContent, IndexFastScrollRecyclerView recyclerviewSeriesList) {
        this.rootView = rootView;
        this.content = content;
        this.mbNoContent = mbNoContent;
        this.mbNoContentLogin = mbNoContentLogin;
        this.mtvNoContent = mtvNoContent;
        this.messageText = messageText;
        this.noContent = noContent;
        this.recyclerviewSeriesList = recyclerviewSeriesList;
        // root and rootView hold the same view in every constructor.
        this.root = rootView;
        // Row fields stay null for the series list screen.
        this.alwaysActiveText = null;
        this.itemLayout = null;
        this.sdkDescription = null;
        this.sdkName = null;
        this.switchButton = null;
        this.divider = null;
        this.poweredByLogo = null;
        this.legitIntSwitch = null;
        this.showMore = null;
        this.vendorName = null;
        this.dividerView = null;
        this.vlItems = null;
    }

    /** An SDK list row: its root, "always active" text, body, description, name, switch, divider and powered-by line. */
    public FragmentSeriesListBinding(View root, View alwaysActiveText, View itemLayout, View sdkDescription, View sdkName,
                                     View switchButton, View divider, View poweredByLogo) {
        this.rootView = root;
        // Series list fields stay null for an SDK row, and no argument is checked for null here.
        this.content = null;
        this.mbNoContent = null;
        this.mbNoContentLogin = null;
        this.mtvNoContent = null;
        this.messageText = null;
        this.noContent = null;
        this.recyclerviewSeriesList = null;
        this.root = root;
        this.alwaysActiveText = alwaysActiveText;
        this.itemLayout = itemLayout;
        this.sdkDescription = sdkDescription;
        this.sdkName = sdkName;
        this.switchButton = switchButton;
        this.divider = divider;
        this.poweredByLogo = poweredByLogo;
        this.legitIntSwitch = null;
        this.showMore = null;
        this.vendorName = null;
        this.dividerView = null;
        this.vlItems = null;
    }

    /**
     * A vendor list row: its root, legitimate-interest switch, show-more arrow, consent switch,
     * vendor name, divider, powered-by line and body.
     */
    public FragmentSeriesListBinding(RelativeLayout root, SwitchCompat legitIntSwitch, ImageView showMore, SwitchCompat switchButton,
                                     TextView vendorName, View dividerView, TextView poweredByLogo, RelativeLayout vlItems) {
        this.rootView = root;
        this.content = null;
        this.mbNoContent = null;
        this.mbNoContentLogin = null;
        this.mtvNoContent = null;
        this.messageText = null;
        this.noContent = null;
        this.recyclerviewSeriesList = null;
        this.root = root;
        this.alwaysActiveText = null;
        this.itemLayout = null;
        this.sdkDescription = null;
        this.sdkName = null;
        // The vendor row's consent switch and powered-by text reuse the SDK row's fields. divider
        // stays null, and dividerView takes the vendor row's divider.
        this.switchButton = switchButton;
        this.divider = null;
        this.poweredByLogo = poweredByLogo;
        this.legitIntSwitch = legitIntSwitch;
        this.showMore = showMore;
        this.vendorName = vendorName;
        this.dividerView = dividerView;
        this.vlItems = vlItems;
    }

    /**
     * The series list root or the row root, whichever constructor ran.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Finds every required view under root; a missing one fails with its resource name. */
    public static FragmentSeriesListBinding bind(View root) {
        // id always holds the last id looked up, so the throw at the end names the view that was
        // missing.
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(root, id);
        if (content != null) {
            id = R.id.mb_no_content;
            MaterialButton mbNoContent = ViewBindings.findChildViewById(root, id);
            if (mbNoContent != null) {
                id = R.id.mb_no_content_login;
                MaterialButton mbNoContentLogin = ViewBindings.findChildViewById(root, id);
                if (mbNoContentLogin != null) {
                    id = R.id.mtv_no_content;
                    MaterialTextView mtvNoContent = ViewBindings.findChildViewById(root, id);
                    // messageText starts null so that a missing mtv_no_content also falls through
                    // to the throw without another lookup. In that case id still names
                    // mtv_no_content.
                    MaterialTextView messageText = null;
                    if (mtvNoContent != null) {
                        id = R.id.message_text;
                        messageText = ViewBindings.findChildViewById(root, id);
                    }
                    // Example: content and both buttons are found, and mtv_no_content is present
                    // but message_text is absent. id is then R.id.message_text, and the error
                    // names it.
                    if (messageText != null) {
                        id = R.id.no_content;
                        FrameLayout noContent = ViewBindings.findChildViewById(root, id);
                        if (noContent != null) {
                            id = R.id.recyclerview_series_list;
                            IndexFastScrollRecyclerView list = ViewBindings.findChildViewById(root, id);
                            if (list != null) {
                                // Reached only when all seven lookups succeeded; the row fields
                                // stay null.
                                return new FragmentSeriesListBinding(root, content, mbNoContent, mbNoContentLogin,
                                        mtvNoContent, messageText, noContent, list);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here with the id of the first view not found, turned into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
