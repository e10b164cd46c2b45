package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_volume_grid: the root and the volume grid.
 */
public final class FragmentVolumeGridBinding {
    public final ConstraintLayout root;
    public final RecyclerView rv;

    /**
     * This class does not implement ViewBinding, so code that expects one cannot take it; callers
     * use root.
     */
    public FragmentVolumeGridBinding(ConstraintLayout root, RecyclerView rv) {
        this.root = root;
        this.rv = rv;
    }
}
