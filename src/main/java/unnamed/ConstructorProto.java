package unnamed;

/**
 * A constructor in Kotlin metadata. Its annotations are extension values.
 */
public class ConstructorProto extends ExtendableMessage {
}
