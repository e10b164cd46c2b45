/*
 * Continuation for CombinedFlow.collect that holds the resumed result, label and saved locals;
 * invokeSuspend stores the result, sets the top bit of label and calls collect again with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase
{
	public Object							result;
	public int								label;
	public final CombinedFlow				            owner;
	public Throwable						error;
	public CombinedFlow						caller;
	public FlowCollector					     state;
	public long								startTime;
	
	public ResultContinuation(final CombinedFlow owner, final Continuation3 $completion)
	{
		super($completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(final Object $result)
	{
		this.result = $result;
		this.label |= 0x80000000;
		return this.owner.collect(null, this);
	}
}
