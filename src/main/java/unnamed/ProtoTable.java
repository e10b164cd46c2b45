package unnamed;

/**
 * A value parameter of a function or constructor in Kotlin metadata. Its annotations and constant values are extension values.
 */
public class ProtoTable extends ExtendableMessage {
}
