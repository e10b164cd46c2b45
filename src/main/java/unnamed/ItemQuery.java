package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the annotations stored in the metadata of a declaration (class, property, function,
 * parameter, type, type parameter, enum entry), each read from its proto within a container that
 * supplies the name resolver.
 */
public interface ItemQuery {
  List queryItems(ProtoContainer container, Proto proto);

  List queryItemsByPage(ProtoContainer container, MessageResult proto, int kind);

  ArrayList findEntries(EntryProto proto, NameResolver nameResolver);

  List queryGroups(ProtoContainer container, RecordProto proto);

  ArrayList findRecords(RecordTypeProto proto, NameResolver nameResolver);

  List queryPagedItems(
      ProtoContainer container,
      MessageResult callableProto,
      int kind,
      int parameterIndex,
      ProtoTable proto);

  List countItems(ProtoContainer container, Proto proto);

  ArrayList listBySpec(ClassDescriptor container);

  List countItemsByPage(ProtoContainer container, MessageResult proto, int kind);
}
