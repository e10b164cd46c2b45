/*
 * Handles calls made on a dynamic proxy that stands in for a billing listener. For kind 0,
 * onBillingSetupFinished sets the shared InAppPurchaseBillingClientWrapper.isServiceConnected flag
 * to true. Any method whose name contains onBillingServiceDisconnected sets it to false. Other
 * kinds only check their arguments. Every path returns null, and the call is ignored while
 * CrashGuard reports this handler as disabled.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class BillingProxyHandler implements InvocationHandler {
    // Selects which listener this proxy handler stands for.
    public final int kind;

    public BillingProxyHandler(int i) {
        this.kind = i;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method m, Object[] args) {
        switch (this.kind) {
            case 0:
                if (CrashGuard.isDisabled(this)) {
                    return null;
                }
                try {
                    Checks.checkParameter(proxy, "proxy");
                    Checks.checkParameter(m, "m");
                    // The setup check needs an exact name match, whereas the disconnect check
                    // below matches a substring.
                    if (Checks.areEqual(m.getName(), "onBillingSetupFinished")) {
                        InAppPurchaseBillingClientWrapper.isServiceConnected.set(true);
                        return null;
                    }
                    String name = m.getName();
                    Checks.checkValue(name, "m.name");
                    if (!StringUtils.contains(name, "onBillingServiceDisconnected")) {
                        return null;
                    }
                    InAppPurchaseBillingClientWrapper.isServiceConnected.set(false);
                    return null;
                } catch (Throwable th) {
                    // Any throwable, including a failed parameter check, is reported to CrashGuard
                    // instead of reaching the proxy's caller, and the call returns null.
                    CrashGuard.report(this, th);
                    return null;
                }
            default:
                if (CrashGuard.isDisabled(this)) {
                    return null;
                }
                try {
                    Checks.checkParameter(proxy, "proxy");
                    Checks.checkParameter(m, "m");
                    // Null suits listener methods that return void. For a method with a primitive
                    // return type, the proxy would raise NullPointerException.
                    return null;
                } catch (Throwable th2) {
                    CrashGuard.report(this, th2);
                    return null;
                }
        }
    }
}
