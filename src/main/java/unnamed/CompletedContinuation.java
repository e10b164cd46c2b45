/*
 * Immutable value holding a continuation's result with its cancel handler, cancellation callback,
 * idempotent-resume token and cancel cause. It has value equality over all five fields. A static
 * copy and a secondary constructor each take an int mask that decides which fields are replaced or
 * cleared.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final CancelCallback onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, CancelCallback onCancellation,
                                 Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * In the mask, bit 2 keeps the existing cancelHandler and bit 16 keeps the existing
     * cancelCause. When a bit is clear, the matching argument is used instead. The result,
     * callback and token are always carried over. For example, i = 2 keeps the old handler but
     * takes th as the cause.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation,
                                             CancelHandler cancelHandler, Throwable th, int i) {
        Object obj = completedContinuation.result;
        CancelHandler cancelHandler2 = (i & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler;
        CancelCallback onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cancelCause = (i & 16) != 0 ? completedContinuation.cancelCause : th;
        return new CompletedContinuation(obj, cancelHandler2, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CompletedContinuation)) return false;
        CompletedContinuation that = (CompletedContinuation) obj;
        if (!Checks.areEqual(result, that.result)) return false;
        if (!Checks.areEqual(cancelHandler, that.cancelHandler)) return false;
        if (!Checks.areEqual(onCancellation, that.onCancellation)) return false;
        if (!Checks.areEqual(idempotentResume, that.idempotentResume)) return false;
        return Checks.areEqual(cancelCause, that.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = result;
        // Each field's hash, or 0 when the field is null, is added and then multiplied by 31 in
        // field order. This matches the fields that equals compares, so equal objects hash alike.
        int result = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        result = (result + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        CancelCallback onCancellation = this.onCancellation;
        result = (result + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        result = (result + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return result + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + result
                + ", cancelHandler=" + cancelHandler
                + ", onCancellation=" + onCancellation
                + ", idempotentResume=" + idempotentResume
                + ", cancelCause=" + cancelCause + ")";
    }

    /**
     * Each set bit nulls its field: bit 2 clears the handler, bit 4 the callback and bit 16 the
     * cause. idempotentResume is always null. For example, i = 6 keeps only result and
     * cancelCause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, CancelCallback onCancellation,
                                Throwable cancelCause, int i) {
        this(
            result,
            (i & 2) != 0 ? null : cancelHandler,
            (i & 4) != 0 ? null : onCancellation,
            null,
            (i & 16) != 0 ? null : cancelCause
        );
    }
}
