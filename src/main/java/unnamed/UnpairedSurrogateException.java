/*
 * Thrown for an unpaired surrogate. The message is built from the index and the length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(SqlBuilder.concat("Unpaired surrogate at index ", index, length, " of "));
    }
}
