/*
 * Reads an enum value packed into a bit field of an int. The width is the number of bits needed
 * for the highest entry index, and get masks and shifts the flags, then returns the entry whose
 * number matches, or null when none does.
 */
package unnamed;

public final class EnumFlagField extends BitFlagField {
    public final NumberedEnum[] enumEntries;

    public EnumFlagField(int i, NumberedEnum[] entries) {
        super(i, computeBitWidth(entries));
        this.enumEntries = entries;
    }

    // Number of bits needed to hold the highest entry index.
    private static final int computeBitWidth(NumberedEnum[] entries) {
        if (entries == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        // For example, 5 entries give a highest index of 4 (binary 100), so the loop stops at bit
        // 2 and returns width 3. A single entry gives 0 and is forced to width 1.
        int length = entries.length - 1;
        if (length == 0) {
            return 1;
        }
        for (int i = 31; i >= 0; i--) {
            if (((1 << i) & length) != 0) {
                return i + 1;
            }
        }
        throw new IllegalStateException("Empty enum: " + entries.getClass());
    }

    public final Object get(int i) {
        // With bitWidth 3 and offset 2 the mask is 0b11100, so flags 0b10110 give 0b10100 >> 2 =
        // 5.
        int i2 = ((1 << this.bitWidth) - 1) << this.offset;
        int i3 = (i & i2) >> this.offset;
        for (Object obj : this.enumEntries) {
            if (((NumberedEnum) obj).getNumber() == i3) {
                return obj;
            }
        }
        return null;
    }
}
