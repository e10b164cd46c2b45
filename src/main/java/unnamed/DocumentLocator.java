/*
 * Equality, hash and toString all go by the path alone, so two locators with equal paths are
 * interchangeable as map keys.
 */
package unnamed;

/**
 * The path of one document, such as "users/abc".
 */
public final class DocumentLocator {
    public final String path;

    public DocumentLocator(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentLocator && ((DocumentLocator) other).path.equals(this.path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.path;
    }
}
