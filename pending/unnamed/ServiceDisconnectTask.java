/*
 * Runnable that reacts to a lost service connection in one of two ways, chosen by kind. Kind 0
 * clears the service's client reference and calls onServiceCleared. Any other kind does more only
 * if a client is still set: it clears it, logs a warning naming the service component, and asks
 * the service to reconnect.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
  // Selects which action run() performs.
  public final int kind;
  public final ServiceOwner owner;

  public ServiceDisconnectTask(ServiceOwner serviceOwner, int i) {
      this.kind = i;
      this.owner = serviceOwner;
  }

  @Override // java.lang.Runnable
  public final void run() {
      switch (this.kind) {
          case 0: {
              MeasurementService measurementService = this.owner.service;
              measurementService.serviceClient = null;
              measurementService.onServiceCleared();
              return;
          }
          default:
              ServiceOwner serviceOwner = this.owner;
              MeasurementService measurementService = serviceOwner.service;
              // The component is built from the package name of the service's holder, and it is
              // used only as the argument of the warning below.
              ComponentName componentName = new ComponentName(((AppMeasurementHolder) measurementService.holder).packageName, "com.google.android.gms.measurement.AppMeasurementService");
              MeasurementService measurementService2 = serviceOwner.service;
              measurementService2.checkConnected();
              // If serviceClient is already null, nothing is logged and reconnect is not called. A
              // repeated run after the client is cleared therefore stops at this check.
              if (measurementService2.serviceClient != null) {
                  measurementService2.serviceClient = null;
                  measurementService2.getLogger().warningLogger.warn("Disconnected from device MeasurementService", componentName);
                  measurementService2.checkConnected();
                  measurementService2.reconnect();
                  return;
              }
              return;
      }
  }
}
