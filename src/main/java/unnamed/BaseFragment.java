package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Base of the app's plain fragments: a Fragment whose host context its helpers read. */
public class BaseFragment extends Fragment {
    /** The fragment's lifecycle (getLifecycle), as the TV list keys observe the details through it. */
    public final ActionQueue lifecycle = new ActionQueue(getLifecycle());

    /**
     * The system recreates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public BaseFragment() {
    }

    /** The context of the activity that hosts this fragment; throws when it is not attached. */
    public Context getHostContext() {
        // Use only between onAttach and onDetach; requireContext throws IllegalStateException
        // outside that window.
        return requireContext();
    }
}
