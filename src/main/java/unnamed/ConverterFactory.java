/*
 * Builds the converter for a key's target type and publishes it in ConverterCache, so callers
 * racing on one key all end up with the same stored instance. Only key.to steers conversion;
 * key.from is not read.
 */
package unnamed;

/**
 * Makes the converter between two types and keeps it in ConverterCache. Values that already have
 * the target type pass unchanged; text and numbers convert into each other and into booleans.
 */
public final class ConverterFactory {
    private ConverterFactory() {
    }

    public static Converter create(ConverterKey key) {
        Class<?> to = key.to;
        Converter converter = new Converter() {
            @Override
            public Object convert(Object value) {
                // Null and values already of the target type come back unchanged, e.g. an Integer
                // asked as Number.
                if (value == null || to.isInstance(value)) {
                    return value;
                }
                String text = String.valueOf(value);
                if (to == String.class) {
                    return text;
                }
                if (to == Integer.class || to == int.class) {
                    // Numbers narrow through intValue, so 3.9 gives 3; text is trimmed first, so "
                    // 42 " gives 42, and "abc" throws NumberFormatException.
                    return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text.trim());
                }
                if (to == Long.class || to == long.class) {
                    return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text.trim());
                }
                if (to == Double.class || to == double.class) {
                    return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text.trim());
                }
                if (to == Boolean.class || to == boolean.class) {
                    // A number is true when its int value is nonzero (2 gives true, 0.4 gives
                    // false); text is true only for "true" in any case.
                    return value instanceof Number ? ((Number) value).intValue() != 0 : Boolean.valueOf(text.trim());
                }
                throw new ClassCastException("Cannot convert " + value.getClass().getName() + " to " + to.getName());
            }
        };
        // If another thread stored a converter first, that one is returned and this one is
        // dropped.
        Converter existing = ConverterCache.cache.putIfAbsent(key, converter);
        return existing != null ? existing : converter;
    }
}
