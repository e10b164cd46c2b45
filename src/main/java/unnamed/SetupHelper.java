package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One-time setup of in-app purchase tracking when the app is activated: it hooks the billing
 * library's client so purchases can be read.
 */
public final class SetupHelper {
    public static final SetupHelper INSTANCE = new SetupHelper();
    public static final AtomicBoolean ready = new AtomicBoolean(false);

    private SetupHelper() {
    }

    public void setup() {
        // compareAndSet lets only the first caller set up the billing client, even when threads
        // race.
        if (ready.compareAndSet(false, true)) {
            BillingHelper.setUpBillingClient(SdkCore.getContext());
        }
    }
}
