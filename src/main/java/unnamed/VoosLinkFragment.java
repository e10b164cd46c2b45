package unnamed;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

/**
 * A page with a link to the VOOS web page (ClickHandler2 kind 6 opens it in the browser). No screen
 * of this build shows such a page.
 */
public class VoosLinkFragment extends Fragment {
    public final Resources requireResources() {
        // requireContext throws IllegalStateException while the fragment is not attached.
        return requireContext().getResources();
    }
}
