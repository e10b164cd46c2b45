package unnamed;

import androidx.core.provider.FontsContractCompat;

/**
 * Tells a font request callback that its request failed, with the reason code.
 */
public final class ErrorReportTask implements Runnable {
    public final FontsContractCompat.FontRequestCallback target;
    public final int reason;
    public final int kind;

    public ErrorReportTask(FontsContractCompat.FontRequestCallback target, int reason, int kind) {
        this.target = target;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The reason code is passed to the callback unchanged.
        target.onTypefaceRequestFailed(reason);
    }
}
