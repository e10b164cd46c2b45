/*
 * Continuation for ItemMappingCollector.emit: on resume it stores the result, sets the top bit of
 * label, and calls emit again with itself.
 */
package unnamed;

public final class ListItemContinuation extends ContinuationBase
{
	public Object							value;
	public int								label;
	public final ItemMappingCollector		owner;
	
	public ListItemContinuation(final ItemMappingCollector owner, final Continuation3 $completion)
	{
		super($completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(final Object $result)
	{
		this.value = $result;
		this.label |= 0x80000000;
		return this.owner.emit(null, this);
	}
}
