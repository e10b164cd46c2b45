/*
 * Wraps a required default message instance together with the MessageInfo taken from it. A null
 * instance fails the check before either field is assigned.
 */
package unnamed;

public final class DefaultInstanceWrapper implements MessageWrapper {
    public static final ThreadLocal threadCache = new ThreadLocal();
    public final DefaultInstance defaultInstance;
    public final MessageInfo messageInfo;
    public final int index = -1;

    public DefaultInstanceWrapper(DefaultInstance defaultInstance) {
        Preconditions.checkNotNull(defaultInstance, "defaultInstance cannot be null");
        this.defaultInstance = defaultInstance;
        // The instance must also be a MessageSchema, or this cast throws ClassCastException.
        this.messageInfo = (MessageInfo)((MessageSchema)defaultInstance).dynamicMethod(7);
    }
}
