package unnamed;

/**
 * Member value that also works as a two-argument suspend function.
 */
public interface ValueCodec extends MemberValue, SuspendFunction2
{

}
