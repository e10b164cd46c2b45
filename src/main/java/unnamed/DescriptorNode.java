package unnamed;

/**
 * A declaration read from class metadata, known by its name.
 */
public class DescriptorNode {
    public final String name;

    public DescriptorNode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // A node prints as the bare name of its declaration.
        return this.name;
    }
}
