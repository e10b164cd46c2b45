/*
 * Holds one shared Schema built from two STRING data types and an empty string.
 */
package unnamed;

public abstract class DefaultStringSchema {
    public static final Schema DEFAULT = new Schema(DataType.STRING, DataType.STRING, "");
}
