/*
 * Handles the binding callback for a billing service. On connect it calls asInterface on the
 * billing stub class through reflection and stores the result in the shared static
 * InAppPurchaseState.inAppBillingService. That field is set to null whenever CrashGuard has
 * disabled the reflection helper or the call throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only checks its argument, so the stored billing service keeps its last value after a
        // disconnect.
        Checks.checkParameterNotNull(componentName, "name");
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        Object billingService;
        Checks.checkParameterNotNull(componentName, "name");
        Checks.checkParameterNotNull(service, "service");
        AtomicBoolean initialized = InAppPurchaseState.initialized;
        BillingReflection reflection = BillingReflection.INSTANCE;
        Context context = SdkContext.getApplicationContext();
        // When the helper is disabled, no reflective call is tried at all.
        if (CrashGuard.isDisabled(BillingReflection.class)) {
            billingService = null;
        } else {
            // Any Throwable goes to CrashGuard and becomes a null service, so nothing escapes the
            // callback.
            try {
                billingService = BillingReflection.INSTANCE.invokeMethod(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, new Object[]{service});
            } catch (Throwable th) {
                CrashGuard.handle(BillingReflection.class, th);
                billingService = null;
            }
        }
        InAppPurchaseState.inAppBillingService = billingService;
    }
}
