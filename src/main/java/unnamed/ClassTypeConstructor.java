package unnamed;

/**
 * A class (or interface or object) that types can name.
 */
public interface ClassTypeConstructor extends Classifier {
}
