/*
 * RecyclerView holder that keeps a typed reference to its RowItemView binding.
 */
package unnamed;

public final class WrappedHolder extends RecyclerViewHolder
{
	public final RowItemView holder;

	public WrappedHolder(RowItemView binding)
	{
		super(binding);
		this.holder = binding;
	}
}
