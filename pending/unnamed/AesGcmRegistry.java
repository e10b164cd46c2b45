/*
 * Builds the static registration objects for one AES-GCM key type. A single type URL is shared by
 * the key wrapper and the key template, while the key format and key data classes go to the type
 * info and the primitive wrapper.
 */
package unnamed;

public abstract class AesGcmRegistry {
    public static final KeyTypeInfo keyTypeInfo;
    public static final KeyWrapper keyWrapper;
    public static final PrimitiveWrapper primitiveWrapper;
    public static final KeyTemplateEntry keyTemplate;

    static {
        ByteSequence typeUrl = ByteSequences.fromString("type.googleapis.com/google.crypto.tink.AesGcmKey");
        keyTypeInfo = new KeyTypeInfo(AesGcmKeyFormat.class);
        keyWrapper = new KeyWrapper(typeUrl);
        primitiveWrapper = new PrimitiveWrapper(AesGcmKeyData.class);
        ParserFunction keyFormat = new ParserFunction(7);
        keyTemplate = new KeyTemplateEntry(typeUrl, keyFormat);
    }
}
