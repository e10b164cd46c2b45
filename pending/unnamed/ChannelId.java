/*
 * Parcelable value that identifies a channel by a type tag plus a name or a data string. A
 * name-only instance fixes the tag to STRING and leaves data null, while the three-argument
 * constructor maps an integer onto ChannelIdValueType through typeFromValue. equals and hashCode
 * switch on the tag's ordinal, so only the field that matters for that tag is compared.
 * writeToParcel writes the tag, name and data as numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelId extends ParcelableBase {
    public static final Parcelable.Creator<ChannelId> CREATOR = new ParcelCreator(22);
    public final ChannelIdValueType valueType;
    public final String name;
    public final String data;

    static {
        new ChannelId("unavailable");
        new ChannelId("unused");
    }

    public ChannelId(String name) {
        this.name = name;
        this.valueType = ChannelIdValueType.STRING;
        this.data = null;
    }

    /**
     * Turns the checked UnsupportedValueTypeException into an unchecked IllegalArgumentException,
     * so an unknown tag makes construction fail.
     */
    public ChannelId(int valueTypeValue, String name, String data) {
        try {
            this.valueType = typeFromValue(valueTypeValue);
        } catch (UnsupportedValueTypeException exception) {
            throw new IllegalArgumentException(exception);
        }
        this.name = name;
        this.data = data;
    }

    /**
     * Scans the enum constants in order and compares each one's value field. The first match is
     * returned, and a value with no match throws.
     */
    public static ChannelIdValueType typeFromValue(int valueTypeValue) throws UnsupportedValueTypeException {
        for (ChannelIdValueType channelIdValueType : ChannelIdValueType.values()) {
            if (valueTypeValue == channelIdValueType.value) {
                return channelIdValueType;
            }
        }
        throw new UnsupportedValueTypeException(StringConcat.withInt(valueTypeValue, "ChannelIdValueType ", " not supported"));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelId)) {
            return false;
        }
        ChannelId channelId = (ChannelId) obj;
        if (!this.valueType.equals(channelId.valueType)) {
            return false;
        }
        // Ordinal 0 needs no field comparison, ordinal 1 compares names and ordinal 2 compares
        // data. Any other ordinal returns false, even when both tags match, unless the two
        // references are identical.
        int ordinal = this.valueType.ordinal();
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 1) {
            return this.name.equals(channelId.name);
        }
        if (ordinal != 2) {
            return false;
        }
        return this.data.equals(channelId.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mirrors equals: it starts from 31 plus the tag's hash, then mixes in name for ordinal 1
        // or data for ordinal 2, so equal instances get equal hashes.
        int hashCode = this.valueType.hashCode() + 31;
        int ordinal = this.valueType.ordinal();
        if (ordinal == 1) {
            return (hashCode * 31) + this.name.hashCode();
        }
        if (ordinal != 2) {
            return hashCode;
        }
        return (hashCode * 31) + this.data.hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, parcel);
        int value = this.valueType.value;
        SafeParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(value);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeString(parcel, 4, this.data, false);
        SafeParcelWriter.finishObjectHeader(start, parcel);
    }
}
