/*
 * Contract exposing a type's storage, serializer, item type and extras map.
 */
package unnamed;

import java.util.Map;

public interface TypeDescriptor {
    StorageHandle getStorage();

    SerializerHandle getSerializer();

    ItemType getType();

    Map getExtras();
}
