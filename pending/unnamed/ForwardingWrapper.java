/*
 * Final subclass of ForwardingBase whose constructor only hands its target to the superclass.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase
{
    public ForwardingWrapper( ForwardedTarget target )
    {
        super( target );
    }

}
