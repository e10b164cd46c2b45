package unnamed;

/**
 * A property of a class or package in Kotlin metadata. Its annotations and constant values are extension values.
 */
public class Proto extends ExtendableMessage {
}
