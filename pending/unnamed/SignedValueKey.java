/*
 * Value object pairing a sign with a KeyPath; it can serve as a hash key and prints with a leading
 * minus unless the sign is 1.
 */
package unnamed;

public final class SignedValueKey
{
    // Negative or positive sign of key
    public final int sign;

    // Key the sign applies to
    public final KeyPath key;

    public SignedValueKey(final int mSign, final KeyPath mKey)
    {
        super();
        this.sign = mSign;
        this.key = mKey;
    }

    @Override
    public boolean equals(final Object that)
    {
        if (that != null && that instanceof SignedValueKey)
        {
            SignedValueKey sKey = (SignedValueKey)that;
            return (this.sign == sKey.sign && this.key.equals(sKey.key));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Mixes the sign's ordinal from ArrayFactory.ordinalOf, offset by 899, with the key's
        // hash, so two objects that are equal by sign and key hash the same.
        int result = (ArrayFactory.ordinalOf(this.sign) + 899) * 31;
        result = result + this.key.hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        return (this.sign == 1 ? "" : "-") + this.key.asString();
    }
}
