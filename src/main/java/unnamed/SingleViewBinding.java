package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a compound view whose layout has one required child, kept as root. */
public final class SingleViewBinding implements ViewBinding {
    public final View root;

    /**
     * root is the whole compound view; getRoot returns it unchanged.
     */
    public SingleViewBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
