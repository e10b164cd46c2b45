/*
 * Maps a ValueSource to a result object through a single transform method.
 */
package unnamed;

public interface ResultMapper {
    Object transform(ValueSource source);
}
