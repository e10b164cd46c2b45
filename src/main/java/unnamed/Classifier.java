package unnamed;

/**
 * A declaration that types can name: a class or a type parameter.
 */
public interface Classifier {
    /**
     * The one member that classes and type parameters share.
     */
    String getName();
}
