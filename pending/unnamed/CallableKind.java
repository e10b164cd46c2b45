/*
 * Checks whether a function descriptor qualifies as a target, by receiver: kind 0 requires a
 * dispatch receiver, and any other kind also accepts an extension receiver.
 */
package unnamed;

public final class CallableKind extends DiagnosticChecker {
    public static final CallableKind MEMBER_FUNCTION;
    public static final CallableKind MEMBER_OR_EXTENSION;
    public final int kind;

    static {
        MEMBER_FUNCTION = new CallableKind("must be a member function", 0);
        MEMBER_OR_EXTENSION = new CallableKind("must be a member or an extension function", 1);
    }
    public CallableKind(final String debugName, final int kind) {
        super(debugName, 0);
        this.kind = kind;
    }
    @Override
    public final boolean isValidTarget(final FunctionDescriptor functionDescriptor) {
        // Only kind 0 has its own case, so kind 1 and any other value take the default branch and
        // accept either receiver.
        switch (kind) {
            default: {
                return functionDescriptor.dispatchReceiverParameter != null || functionDescriptor.extensionReceiverParameter != null;
            }
            case 0: {
                return functionDescriptor.dispatchReceiverParameter != null;
            }
        }
    }

}
