/*
 * Continuation that stores the value it is resumed with, sets the top bit of state, and passes
 * itself back into the owner's continueWith.
 */
package unnamed;

public final class CoroutineResumer extends ContinuationBase {
  public final CoroutineOwner owner;
  public Object result;
  public int state;

  public CoroutineResumer(CoroutineOwner coroutineOwner, Continuation3 continuation) {
    super(continuation);
    this.owner = coroutineOwner;
  }

  @Override // unnamed.ContinuationBase
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return this.owner.continueWith(null, this);
  }
}
