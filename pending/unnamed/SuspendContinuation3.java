/*
 * Resumption state for a suspending call on SuspendTarget: invokeSuspend stores the result, sets
 * the top bit of resultCode while keeping its lower bits, and re-enters owner.execute with this
 * object.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
	public final SuspendTarget owner;
	public StateHolder holder;
	public Object result;
	public int resultCode;

	public SuspendContinuation3(SuspendTarget owner, ContinuationBase continuationBase) {
		super(continuationBase);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultCode |= Integer.MIN_VALUE;
		return this.owner.execute(null, this);
	}
}
