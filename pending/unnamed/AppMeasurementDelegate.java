/*
 * Adapts a MeasurementClient to the MeasurementDelegateBase contract by passing each overridden
 * call straight to the wrapped client and returning whatever the client returns.
 * getAllUserProperties is the one method with its own arguments: it reuses the filtered
 * user-property lookup with both string filters null and includeAll true. The class keeps no state
 * apart from the client reference, so call order and results depend wholly on the client.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate extends MeasurementDelegateBase {
    /**
     * Every call is routed to this client; it is assigned once in the constructor and never
     * replaced.
     */
    public final MeasurementClient delegate;

    public AppMeasurementDelegate(MeasurementClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean includeAll) {
        return this.delegate.getUserProperties(str, str2, includeAll);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.clearConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final void registerListener(MultiDelegate listener) {
        this.delegate.registerListener(listener);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final void setInterceptor(EventInterceptor interceptor) {
        this.delegate.setInterceptor(interceptor);
    }

    @Override
    public final Map getAllUserProperties() {
        // There is no separate call for all properties, so this asks the filtered lookup for
        // everything: no first or second filter, with includeAll set.
        return this.delegate.getUserProperties(null, null, true);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.delegate.beginAdUnitExposure(str);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.delegate.endAdUnitExposure(str);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getScreenClass() {
        return this.delegate.getScreenClass();
    }

    @Override
    public final String getScreenName() {
        return this.delegate.getScreenName();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final void logEventAt(String str, String str2, Bundle bundle, long timestamp) {
        // Behaves like logEvent except that the caller's timestamp is handed on unchanged.
        this.delegate.logEventAt(str, str2, bundle, timestamp);
    }

    @Override
    public final void setParameters(Bundle bundle) {
        this.delegate.setParameters(bundle);
    }
}
