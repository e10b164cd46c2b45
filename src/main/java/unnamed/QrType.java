package unnamed;

import java.util.List;

/**
 * A constant value in Kotlin metadata: its kind and the value of that kind (number, string index,
 * class id, nested annotation or array elements).
 */
public final class QrType {
    /**
     * kind decides which value field applies; the others keep whatever was passed.
     */
    public final int kind;
    public final long intValue;
    public final double doubleValue;
    public final int stringValue;
    /**
     * Held without copying, and may be null.
     */
    public final List<QrType> arrayElements;

    public QrType(int kind, long intValue, double doubleValue, int stringValue, List<QrType> arrayElements) {
        this.kind = kind;
        this.intValue = intValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.arrayElements = arrayElements;
    }
}
