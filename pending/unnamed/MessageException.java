/*
 * Final exception that passes its message straight to BaseException.
 */
package unnamed;

public final class MessageException extends BaseException
{
    private static final long serialVersionUID = 3283890091615336259L;
    
    public MessageException(final String s) {
        super(s);
    }
}
