/*
 * Static helpers for lite messages: a named null check, a 64-to-32-bit hash fold, and a merge that
 * combines two messages of the same type into a new one. The class also holds a shared empty byte
 * array and a UTF-8 charset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class MessageUtil {
    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static int hashLong(long value) {
        // XORs the high 32 bits into the low 32 and keeps the low half. For example, 0x100000001
        // gives 1 ^ 1 = 0.
        return (int) (value ^ (value >>> 32));
    }

    public static LiteMessage mergeMessages(Object message, Object obj) {
        LiteMessage base = (LiteMessage) message;
        // dynamicMethod(5) yields a builder. Base is merged in first and obj second, with
        // copyOnWrite called before each merge.
        LiteMessageBuilder builder =
                (LiteMessageBuilder) base.dynamicMethod(5);
        builder.copyOnWrite();
        LiteMessageBuilder.mergeFromInstance(builder.instance, base);
        BaseMessage other = (BaseMessage) obj;
        // Obj is merged only when it is an instance of the builder's default instance class.
        // Otherwise an IllegalArgumentException is thrown and no message is built.
        if (builder.defaultInstance.getClass().isInstance(other)) {
            LiteMessage otherMessage = (LiteMessage) other;
            builder.copyOnWrite();
            LiteMessageBuilder.mergeFromInstance(builder.instance, otherMessage);
            return builder.build();
        }
        throw new IllegalArgumentException(
                "mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    static {
        Charset.forName("ISO-8859-1");
        byte[] bArr = new byte[0];
        // EMPTY_BYTES is one shared zero-length array.
        EMPTY_BYTES = bArr;
        ByteBuffer.wrap(bArr);
        int length = bArr.length;
        if (length + 0 > 2147483647) {
            try {
                throw MessageParseException.create();
            } catch (MessageParseException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
