package unnamed;

/**
 * Turns the indexes that serialized class metadata uses for names back into strings: plain
 * strings, and qualified class names ("a/b/C.D" form).
 */
public interface NameResolver {
    String getString(int index);

    /**
     * Packages are separated by slashes and nested classes by dots, as in "a/b/C.D".
     */
    String getQualifiedClassName(int index);
}
