package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** The comparison of two list items (DiffUtil.ItemCallback) under the name the consent lists use. */
public abstract class ItemCallback extends DiffUtil.ItemCallback<Object> {
}
