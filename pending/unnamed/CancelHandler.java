/*
 * Reacts to a cancellation by acting on a handle whose type is picked by an int tag: 0 means a
 * ScheduledFuture, 1 a DatabaseTask, and any other value a TaskRunner2. The tag and the handle's
 * runtime type must agree, or the casts in onCancel and toString throw ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandler implements CancelCallback {
    public final int kind;
    public final Object handle;

    public CancelHandler(Object delegate, int delegateHandlerType) {
        this.kind = delegateHandlerType;
        this.handle = delegate;
    }

    @Override
    public final void onCancel(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.handle).cancel(false);
                return;
            case 1:
                ((DatabaseTask) this.handle).invoke(cause);
                return;
            default:
                ((TaskRunner2) this.handle).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + (ScheduledFuture) this.handle + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((DatabaseTask) this.handle).getClass().getSimpleName() + "@" + CursorUtil.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + (TaskRunner2) this.handle + "]";
        }
    }
}
