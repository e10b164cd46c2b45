/*
 * Inflates the storage-management layout and holds its root and its one required list view.
 * inflate is the only builder that checks for that view, and it fails at once with the missing
 * ID's resource name when the layout lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.viz.wsj.android.R;

/** Binding of fragment_storage_manage: the list of downloads and the space they take. */
public final class FragmentStorageManageBinding implements ViewBinding {
    public final View root;
    public final RecyclerView storageRecyclerView;

    public FragmentStorageManageBinding(View root, RecyclerView storageRecyclerView) {
        this.root = root;
        this.storageRecyclerView = storageRecyclerView;
    }

    public static FragmentStorageManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching, so
        // attaching stays the caller's choice below.
        View root = inflater.inflate(R.layout.fragment_storage_manage, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView list = root.findViewById(R.id.storage_recycler_view);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.storage_recycler_view));
        }
        return new FragmentStorageManageBinding(root, list);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
