/*
 * Immutable Parcelable value that holds a primary and a secondary request, a tag, an enabled flag,
 * a priority and two option objects. The constructor runs both requests through checkNotNull
 * before storing them and puts fresh default objects in place of null options, so the option
 * fields are always set afterwards. writeToParcel writes the seven fields under ids 1 to 7 between
 * a header opened with M and finished with N. CREATOR is the Parcelable.Creator used to read
 * instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PairedParcel extends ParcelableBase {
    public static final Parcelable.Creator<PairedParcel> CREATOR = new ParcelCreator(23);
    public final PrimaryOptions primaryOptions;
    public final SecondaryOptions secondaryOptions;
    public final String tag;
    public final boolean enabled;
    public final int priority;
    public final PrimaryRequest primary;
    public final SecondaryRequest secondary;

    public PairedParcel(PrimaryRequest primary, SecondaryRequest secondary, String tag, boolean enabled, int priority, PrimaryOptions primaryOptions, SecondaryOptions secondaryOptions) {
        Preconditions3.checkNotNull(primary);
        this.primary = primary;
        Preconditions3.checkNotNull(secondary);
        this.secondary = secondary;
        this.tag = tag;
        this.enabled = enabled;
        this.priority = priority;
        // Replacing null with a default lets equals, hashCode and writeToParcel handle the options
        // without null checks.
        if (primaryOptions == null) {
            this.primaryOptions = new PrimaryOptions(false, null, null);
        } else {
            this.primaryOptions = primaryOptions;
        }
        if (secondaryOptions == null) {
            this.secondaryOptions = new SecondaryOptions(null, false);
        } else {
            this.secondaryOptions = secondaryOptions;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PairedParcel)) {
            return false;
        }
        PairedParcel pairedParcel = (PairedParcel) obj;
        return ObjectUtils.equal(this.primary, pairedParcel.primary) && ObjectUtils.equal(this.secondary, pairedParcel.secondary) && ObjectUtils.equal(this.primaryOptions, pairedParcel.primaryOptions) && ObjectUtils.equal(this.secondaryOptions, pairedParcel.secondaryOptions) && ObjectUtils.equal(this.tag, pairedParcel.tag) && this.enabled == pairedParcel.enabled && this.priority == pairedParcel.priority;
    }

    @Override
    public final int hashCode() {
        // priority is left out of the hash while equals compares it. Instances that differ only in
        // priority therefore share a hash code, which the equals/hashCode contract allows.
        return Arrays.hashCode(new Object[]{this.primary, this.secondary, this.primaryOptions, this.secondaryOptions, this.tag, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to N after the last field, so every write between
        // the two calls falls inside this object's block.
        int headerPosition = SafeParcelWriter.M(20293, parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.primary, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.secondary, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.tag, false);
        // Each primitive field has its header written by L before the raw int. The boolean goes
        // out as 1 or 0.
        SafeParcelWriter.L(parcel, 4, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.L(parcel, 5, 4);
        parcel.writeInt(this.priority);
        // The option objects are written last, under ids 6 and 7. Readers must use the same ids.
        SafeParcelWriter.writeParcelable(parcel, 6, this.primaryOptions, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.secondaryOptions, flags, false);
        SafeParcelWriter.N(headerPosition, parcel);
    }
}
