package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdq;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceBridge implements MeasurementInterface {
   /**
    * Set once in the constructor and read by every method; a null service makes each call throw
    * NullPointerException.
    */
   public final zzdq measurementService;

   public MeasurementServiceBridge(zzdq bridge) {
      this.measurementService = bridge;
   }

   @Override
   public final void logEvent(String name, String eventOrigin, Bundle bundle) {
      this.measurementService.zza(name, eventOrigin, bundle);
   }

   @Override
   public final Map getUserProperties(String name, String eventOrigin, boolean includeMeasurementLevel) {
      return this.measurementService.zza(name, eventOrigin, includeMeasurementLevel);
   }

   /**
    * Takes the same arguments as logEvent but is routed to a different service method, so the two
    * calls are not interchangeable.
    */
   @Override
   public final void sendEvent(String name, String origin, Bundle bundle) {
      this.measurementService.zzb(name, origin, bundle);
   }

   @Override
   public final void setEventListener(MultiDelegate multiDelegate) {
      this.measurementService.zza(multiDelegate);
   }

   @Override
   public final List getConditionalUserProperties(String name, String philterString) {
      return this.measurementService.zza(name, philterString);
   }

   @Override
   public final void registerEventListener(MeasurementEventListener listener) {
      this.measurementService.zza(listener);
   }

   @Override
   public final int getMaxUserProperties(String name) {
      return this.measurementService.zza(name);
   }

   @Override
   public final void beginTracking(String trackingId) {
      this.measurementService.zzb(trackingId);
   }

   @Override
   public final void endTracking(String trackingId) {
      this.measurementService.zzc(trackingId);
   }

   @Override
   public final long getCurrentTime() {
      return this.measurementService.zza();
   }

   @Override
   public final String getAppInstanceId() {
      return this.measurementService.zzf();
   }

   @Override
   public final String getGmpAppId() {
      return this.measurementService.zzg();
   }

   @Override
   public final String getCurrentScreenName() {
      return this.measurementService.zzh();
   }

   @Override
   public final String getCurrentScreenClass() {
      return this.measurementService.zzi();
   }

   /**
    * Differs from logEvent only by the extra timestamp, which selects the four-argument service
    * overload.
    */
   @Override
   public final void logEventWithTimestamp(String name, String eventOrigin, Bundle bundle, long timestamp) {
      this.measurementService.zza(name, eventOrigin, bundle, timestamp);
   }

   @Override
   public final void setDefaultEventParameters(Bundle params) {
      this.measurementService.zza(params);
   }
}
