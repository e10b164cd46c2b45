package unnamed;

/**
 * An enum entry in Kotlin metadata. Its annotations and constant values are extension values.
 */
public class RecordProto extends ExtendableMessage {
}
