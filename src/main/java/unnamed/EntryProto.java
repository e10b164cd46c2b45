package unnamed;

/**
 * A type as written in Kotlin metadata. Its annotations and constant values are extension values.
 */
public class EntryProto extends ExtendableMessage {
}
