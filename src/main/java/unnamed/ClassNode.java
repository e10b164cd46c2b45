package unnamed;

/**
 * A class declaration read from class metadata.
 */
public final class ClassNode extends DescriptorNode {
    /**
     * The name goes to DescriptorNode unchanged; this class keeps nothing else.
     */
    public ClassNode(String name) {
        super(name);
    }
}
