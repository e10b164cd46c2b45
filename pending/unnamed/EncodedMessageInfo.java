/*
 * Holds a message's default instance, its encoded schema string and the objects that string refers
 * to, and decodes a flags value from the start of the string.
 */
package unnamed;

public final class EncodedMessageInfo {
    public final MessageInstance defaultInstance;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(MessageInstance defaultInstance, String encodedInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // Flags are packed in 13-bit chunks; chars below 0xD800 end the sequence.
        char charAt = encodedInfo.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // For example, first char 0xE001 gives low bits 1, and a next char 0x0002 ends the run,
        // giving 1 | (2 << 13) = 16385.
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = encodedInfo.charAt(i3);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i2);
                return;
            }
            i |= (charAt2 & 8191) << i2;
            i2 += 13;
            i3 = i4;
        }
    }
}
