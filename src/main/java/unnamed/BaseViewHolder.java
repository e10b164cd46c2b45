package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder of a mixed list that binds whatever item sits at its position. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * item is typed Object because a mixed list holds items of different types.
     */
    public abstract void bind(int position, Object item);
}
