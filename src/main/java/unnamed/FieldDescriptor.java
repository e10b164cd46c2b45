package unnamed;

/**
 * An extension field of a proto message: its number, type and whether it repeats. Fields sort by
 * number.
 */
public final class FieldDescriptor implements Comparable<FieldDescriptor> {
    public final int number;
    public final FieldType type;
    public final boolean repeated;

    public FieldDescriptor(int number, FieldType type, boolean repeated) {
        this.number = number;
        this.type = type;
        this.repeated = repeated;
    }

    @Override
    public int compareTo(FieldDescriptor other) {
        // Only the number counts, so two descriptors with the same number compare equal and share
        // one TreeMap entry.
        return Integer.compare(number, other.number);
    }
}
