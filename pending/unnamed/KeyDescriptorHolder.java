/*
 * Shared map-entry metadata built once with STRING and INT64 wire types and 0L.
 */
package unnamed;

public abstract class KeyDescriptorHolder {
    public static final MapEntryMetadata DEFAULT_DESCRIPTOR;

    static {
        DEFAULT_DESCRIPTOR = new MapEntryMetadata(WireFieldType.STRING, WireFieldType.INT64, 0L);
    }
}
