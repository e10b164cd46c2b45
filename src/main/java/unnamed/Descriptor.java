package unnamed;

/**
 * Something that describes a declaration or a type of Kotlin code, as reflection sees it.
 */
public interface Descriptor {
}
