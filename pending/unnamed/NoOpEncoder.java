package unnamed;

public final class NoOpEncoder implements ValueEncoder {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();

    static {
        FieldName.of("clientMetrics");
    }

    // Always fails: no value can be encoded here.
    @Override
    public final void encode(final Object value, final Object target) {
        // A null value fails with NullPointerException instead of ClassCastException.
        value.getClass();
        throw new ClassCastException();
    }
}
