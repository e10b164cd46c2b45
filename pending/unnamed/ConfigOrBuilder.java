package unnamed;

/**
 * Read access shared by Config and ConfigBuilder.
 */
public interface ConfigOrBuilder extends MessageLiteOrBuilder {
}
