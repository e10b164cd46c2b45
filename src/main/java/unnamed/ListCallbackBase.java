package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** RecyclerView's DiffUtil.Callback, under the name that ListDiffCallback extends. */
public abstract class ListCallbackBase extends DiffUtil.Callback {
}
