package unnamed;

/**
 * A function in Kotlin metadata. Its annotations are extension values.
 */
public class FunctionProto extends ExtendableMessage {
}
