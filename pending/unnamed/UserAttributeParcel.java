/*
 * Carries one user attribute across a Parcel: a name, a timestamp, an origin and a value that is a
 * Long, Double or String. The wide constructor takes every field and turns a type-1 float into the
 * double field. The other constructors build type 2 from a value object or from a RawAttribute.
 * writeToParcel writes the fields under numbered ids, and getValue returns the first non-null
 * value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttributeParcel extends ParcelableBase {
  public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeCreator(15);
  public final int valueType;
  public final String name;
  public final long timestamp;
  public final Long longValue;
  public final Double doubleValue;
  public final String stringValue;
  public final String origin;

  public UserAttributeParcel(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
    this.valueType = i;
    this.name = str;
    this.timestamp = j;
    this.longValue = l;
    // Version 1 stored the numeric value as a float.
    if (i == 1) {
      // For type 1 the d argument is ignored, and a null f leaves doubleValue null. Every other
      // type uses d and ignores f.
      this.doubleValue = f != null ? Double.valueOf(f.doubleValue()) : null;
    } else {
      this.doubleValue = d;
    }
    this.stringValue = str2;
    this.origin = str3;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int i) {
    int header = SafeParcelWriter.M(20293, parcel);
    SafeParcelWriter.L(parcel, 1, 4);
    parcel.writeInt(this.valueType);
    SafeParcelWriter.writeString(parcel, 2, this.name, false);
    SafeParcelWriter.L(parcel, 3, 8);
    parcel.writeLong(this.timestamp);
    SafeParcelWriter.E(parcel, 4, this.longValue);
    // No field is written under id 5, so the float argument of the wide constructor is not carried
    // on write. Only its copy in doubleValue, at id 8, is written.
    SafeParcelWriter.writeString(parcel, 6, this.stringValue, false);
    SafeParcelWriter.writeString(parcel, 7, this.origin, false);
    SafeParcelWriter.A(parcel, 8, this.doubleValue);
    SafeParcelWriter.N(header, parcel);
  }

  public final Object getValue() {
    // Long takes precedence over Double, and Double over String. The value-object constructor sets
    // at most one of them, but the wide constructor can receive several.
    Long l = this.longValue;
    if (l != null) {
      return l;
    }
    Double d = this.doubleValue;
    if (d != null) {
      return d;
    }
    String str = this.stringValue;
    if (str != null) {
      return str;
    }
    return null;
  }

  public UserAttributeParcel(long j, Object obj, String str, String str2) {
    // The name must be non-empty. A null value leaves all three value fields null, so getValue
    // returns null.
    Preconditions3.checkNotEmpty(str);
    this.valueType = 2;
    this.name = str;
    this.timestamp = j;
    this.origin = str2;
    if (obj == null) {
      this.longValue = null;
      this.doubleValue = null;
      this.stringValue = null;
      return;
    }
    Double d = null;
    String str3 = null;
    Long l = null;
    if (obj instanceof Long) {
      l = (Long) obj;
    } else if (obj instanceof String) {
      str3 = (String) obj;
    } else if (obj instanceof Double) {
      d = (Double) obj;
    } else {
      // Other types, such as Integer or Float, are rejected rather than converted.
      throw new IllegalArgumentException("User attribute given of un-supported type");
    }
    this.longValue = l;
    this.doubleValue = d;
    this.stringValue = str3;
  }

  public UserAttributeParcel(RawAttribute rawAttribute) {
    this(rawAttribute.timestamp, rawAttribute.value, rawAttribute.name, rawAttribute.origin);
  }
}
