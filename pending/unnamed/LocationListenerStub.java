/*
 * Binder stub for a location listener. asInterface returns the in-process implementation when the
 * binder holds one and otherwise wraps the binder in a LocationListenerProxy. Incoming
 * transactions with code 1 unpack a Location from the parcel and pass it to onLocationChanged.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class LocationListenerStub extends zzb implements LocationListenerInterface {
   public static LocationListenerInterface asInterface(IBinder binder) {
      IInterface local = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
      return (LocationListenerInterface)(local instanceof LocationListenerInterface ? (LocationListenerInterface)local : new LocationListenerProxy(binder, "com.google.android.gms.location.ILocationListener"));
   }

   @Override
   public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
      // Only transaction code 1 is handled; any other code returns false, reporting it unhandled.
      if (code == 1) {
         onLocationChanged(zzc.zzb(data, Location.CREATOR));
         return true;
      } else {
         return false;
      }
   }

   public LocationListenerStub(String descriptor) {
      super(descriptor);
   }
}
