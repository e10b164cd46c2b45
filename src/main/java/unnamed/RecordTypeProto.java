package unnamed;

/**
 * A type parameter in Kotlin metadata. Its annotations and constant values are extension values.
 */
public class RecordTypeProto extends ExtendableMessage {
}
